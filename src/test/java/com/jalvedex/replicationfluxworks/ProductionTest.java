/*
 * Exercises the engine's tick. FE in the buffer is spent on units of matter of the catalyst's
 * type, whatever is left over carries on as progress, and status codes report why production
 * stops. The cost per unit depends on matter type, upgrade module and config. Tests change static
 * config values, so @AfterEach puts them back to their defaults before the next test runs.
 */
package com.jalvedex.replicationfluxworks;

import static com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity.STATUS_INVALID_STRUCTURE;
import static com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity.STATUS_NO_CATALYST;
import static com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity.STATUS_NO_POWER;
import static com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity.STATUS_RUNNING;
import static com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity.STATUS_TANK_FULL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProductionTest {
    private final ServerLevel level = Game.serverLevelWithEngine();
    private final FluxMatterEngineBlockEntity engine = Game.engine(level);

    /**
     * Without this reset, a config value set in one test would still be in force in the next.
     */
    @AfterEach
    void resetConfigs() {
        Game.resetConfigs();
    }

    /**
     * Loops because one receiveEnergy call may accept less than offered. All of fe is stored
     * before the single tick.
     */
    private void powerAndTick(int fe) {
        while (fe > 0) {
            fe -= engine.getEnergy().receiveEnergy(fe, false);
        }
        level.tick();
    }

    @Test
    void turnsFeIntoMatterOfTheCatalystTypeCarryingProgress() {
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.NETHER));
        powerAndTick(2_560);

        // 2560 FE at 1250 per unit: 2 units, 60 FE carried.
        assertEquals(STATUS_RUNNING, engine.getStatusCode());
        // isActive is true while the status is RUNNING.
        assertTrue(engine.isActive());
        assertEquals(MatterType.NETHER, engine.getOutputTank().getMatter().getMatterType());
        assertEquals(2.0D, engine.getOutputTank().getMatterAmount());
        assertEquals(60, engine.getProgressFe());

        // The carried 60 + 1,190 = 1,250 is exactly one more unit, so progress returns to 0 while
        // the visual value shows the full 1,250.
        powerAndTick(1_190);
        assertEquals(3.0D, engine.getOutputTank().getMatterAmount());
        assertEquals(0, engine.getProgressFe());
        assertEquals(1_250, engine.getProgressVisualFe());
    }

    @Test
    void eachStatusInItsCase() {
        // An empty catalyst slot gives NO_CATALYST. With a catalyst in place but no FE, the status
        // becomes NO_POWER.
        level.tick();
        assertEquals(STATUS_NO_CATALYST, engine.getStatusCode());

        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.EARTH));
        level.tick();
        assertEquals(STATUS_NO_POWER, engine.getStatusCode());

        // A tank of 2 fills on the first tick; the next waits and keeps its progress.
        RFWServerConfig.BASE_BUFFER_CAPACITY.set(2);
        // Earth costs 1,000 per unit: 2,500 FE makes the 2 units that fill the tank, and 500 is
        // carried as progress.
        powerAndTick(2_500);
        assertEquals(500, engine.getProgressFe());
        // The second 1,000 FE is never spent: it stays stored, and progress stays at 500.
        powerAndTick(1_000);
        assertEquals(STATUS_TANK_FULL, engine.getStatusCode());
        assertFalse(engine.isActive());
        assertEquals(500, engine.getProgressFe());
        assertEquals(1_000, engine.getEnergy().getEnergyStored());

        // Removing the +x glass invalidates the structure, and the tick also clears the carried
        // progress.
        level.removeBlock(Game.CENTER.offset(1, 0, 0), false);
        level.tick();
        assertEquals(STATUS_INVALID_STRUCTURE, engine.getStatusCode());
        assertEquals(0, engine.getProgressFe());
    }

    @Test
    void changingTheCatalystDropsMatterOfTheOldType() {
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.EARTH));
        powerAndTick(2_000);
        assertEquals(2.0D, engine.getOutputTank().getMatterAmount());
        // Once the next tick has run, the two earth units are gone rather than kept alongside the
        // new type.
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.QUANTUM));
        powerAndTick(2_560);
        // Quantum costs 5000, so nothing is made yet; the earth matter is gone.
        assertTrue(engine.getOutputTank().isEmpty());
        assertEquals(2_560, engine.getProgressFe());
    }

    @Test
    void upgradeChangesCostDrawAndCapacityByItsTierAndConfig() {
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.NETHER));
        engine.getItemHandler().setStackInSlot(1, new ItemStack(RFWItems.FLUX_ACCELERATION_MODULE.get()));
        // Tier 2 on nether gives 1250 / 250 = 5. Below, a multiplier of 10 gives 1250 / 10 = 125.
        assertEquals(250, engine.getEffectiveFePerMatter());

        // Tier 2 draws 2560 * 1.5 FE a tick and doubles the tank.
        powerAndTick(5_000);
        // A draw of 3,840 leaves 1,160 of the 5,000. At 250 per unit, 15 units use 3,750 of that
        // draw, and the tank's capacity doubles to 512,000.
        assertEquals(5_000 - 3_840, engine.getEnergy().getEnergyStored());
        assertEquals(15.0D, engine.getOutputTank().getMatterAmount());
        assertEquals(512_000, engine.getOutputTank().getCapacity());

        RFWServerConfig.TIER_2_EFFICIENCY_MULTIPLIER.set(10.0D);
        // The cost is recomputed from the live config value, with no rebuild of the engine.
        assertEquals(125, engine.getEffectiveFePerMatter());
    }

    @Test
    void costNeverFallsBelowOneFe() {
        // The cost of 1 combined with the top module would fall below 1, so it is held at 1. That
        // makes 100 FE give 100 units.
        RFWServerConfig.EARTH_FE_PER_MATTER.set(1);
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.EARTH));
        engine.getItemHandler().setStackInSlot(1, new ItemStack(RFWItems.QUANTUM_STABILITY_CORE.get()));
        assertEquals(1, engine.getEffectiveFePerMatter());
        powerAndTick(100);
        assertEquals(100.0D, engine.getOutputTank().getMatterAmount());
    }
}
