/*
 * Tests how energy and matter cross the structure's blocks. FE pushed into glass, casing or the
 * engine all ends up in the engine's one buffer, and none of it can be pulled back out. The
 * engine's output tank is offered as a matter handler through both the engine and the casing, and
 * the casing and glass join the block network. Breaking any piece of the structure cuts the
 * remaining pieces off from the engine.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.api.MatterType;
import com.buuz135.replication.api.matter_fluid.IMatterHandler;
import com.buuz135.replication.api.network.IMatterTanksSupplier;
import com.hrznstudio.titanium.block_network.NetworkManager;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;

class PowerAndMatterTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * freshly built level.
     */
    private final ServerLevel level = Game.serverLevelWithEngine();
    private final FluxMatterEngineBlockEntity engine = Game.engine(level);
    /**
     * The glass is the +x side of the middle layer, and the casing is a top corner.
     */
    private final BlockPos glass = Game.CENTER.offset(1, 0, 0);
    private final BlockPos casing = Game.CENTER.offset(-1, 1, 1);

    /**
     * Every query uses the UP side, and the outer blocks answer with the engine's storage.
     */
    private IEnergyStorage energyAt(BlockPos pos) {
        return level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.UP);
    }

    @Test
    void feEntersThroughEngineCasingAndGlassButNeverLeaves() {
        // The engine itself accepts 2,560 of the 9,000 offered, so the total is 1,000 + 500 +
        // 2,560 = 4,060. The casing reports the same figure because it shares the engine's buffer.
        assertEquals(1_000, energyAt(glass).receiveEnergy(1_000, false));
        assertEquals(500, energyAt(casing).receiveEnergy(500, false));
        assertEquals(2_560, energyAt(Game.CENTER).receiveEnergy(9_000, false));
        assertEquals(4_060, engine.getEnergy().getEnergyStored());
        assertEquals(4_060, energyAt(casing).getEnergyStored());

        // Extraction returns 0 through both the glass and the engine.
        assertEquals(0, energyAt(glass).extractEnergy(100, false));
        assertEquals(0, energyAt(Game.CENTER).extractEnergy(100, false));

        // With the glass gone the structure is broken: the casing accepts nothing, and the stored
        // 4,060 stays as it was.
        level.removeBlock(glass, false);
        assertEquals(0, energyAt(casing).receiveEnergy(1_000, false));
        assertEquals(4_060, engine.getEnergy().getEnergyStored());
    }

    @Test
    void matterIsOfferedThroughEngineAndCasingsWhichJoinTheNetwork() {
        // One tick turns the 2,000 FE into two organic units. One is drained through the casing
        // and one is left in the tank.
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.ORGANIC));
        energyAt(Game.CENTER).receiveEnergy(2_000, false);
        level.tick();

        // A null side for the engine and DOWN for the casing both return the very same tank
        // object.
        IMatterHandler viaEngine = level.getCapability(ReplicationRegistry.Capabilities.MATTER_HANDLER, Game.CENTER, null);
        IMatterHandler viaCasing = level.getCapability(ReplicationRegistry.Capabilities.MATTER_HANDLER, casing, Direction.DOWN);
        assertSame(engine.getOutputTank(), viaEngine);
        assertSame(viaEngine, viaCasing);
        assertEquals(1.0D, viaCasing.drain(1.0D, IFluidHandler.FluidAction.EXECUTE).getAmount());
        assertEquals(1.0D, engine.getOutputTank().getMatterAmount());
        // The casing's block entity lists the engine's tank as its only tank.
        assertEquals(List.of(engine.getOutputTank()), ((IMatterTanksSupplier) level.getBlockEntity(casing)).getTanks());

        // Removing a block also removes its element from the block network.
        NetworkManager network = NetworkManager.get(level);
        assertNotNull(network.getElement(casing));
        assertNotNull(network.getElement(glass));
        level.removeBlock(casing, false);
        assertNull(network.getElement(casing));
        // The structure is broken, so no casing reaches the engine any more.
        assertNull(level.getCapability(ReplicationRegistry.Capabilities.MATTER_HANDLER, glass, Direction.DOWN));
    }
}
