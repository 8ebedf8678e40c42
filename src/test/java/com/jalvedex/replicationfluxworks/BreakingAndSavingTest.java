/*
 * Checks what breaking parts of the structure drops, and that the engine's state survives saving,
 * loading and the client update packet. Each test method gets its own instance, so each gets a new
 * server level with a formed engine. dropsOfBreaking breaks one block as a player holding a given
 * tool and lists the registry paths of the item entities that appear. assertSameEngine compares
 * catalyst, upgrade, energy, tank, progress and status between two engines.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BreakingAndSavingTest {
    private final ServerLevel level = Game.serverLevelWithEngine();
    private final FluxMatterEngineBlockEntity engine = Game.engine(level);

    private List<String> dropsOfBreaking(BlockPos pos, ItemStack tool) {
        ServerPlayer player = new ServerPlayer(level, 0, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        // Clearing the level's entities first means only this break's drops get listed, and each
        // listed entity is cast to ItemEntity.
        level.getEntities().clear();
        level.destroyBlock(pos, true, player);
        return level.getEntities().stream()
                .map(entity -> BuiltInRegistries.ITEM.getKey(((ItemEntity) entity).getItem().getItem()).getPath()).toList();
    }

    @Test
    void breakingDropsTheEnginesItemsAndEachBlockWithAPickaxeOnly() {
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.LIVING));
        engine.getItemHandler().setStackInSlot(1, new ItemStack(RFWItems.CAPACITOR_EXPANSION_MATRIX.get()));

        // A single pickaxe break of the centre drops the engine block first, followed by its
        // catalyst and upgrade in slot order.
        assertEquals(List.of("flux_matter_engine", "matter_catalyst", "capacitor_expansion_matrix"),
                dropsOfBreaking(Game.CENTER, new ItemStack(Items.IRON_PICKAXE)));
        // Entity index 1 is the dropped catalyst, which must keep its attuned matter type.
        ItemStack catalyst = ((ItemEntity) level.getEntities().get(1)).getItem();
        assertEquals(MatterType.LIVING, MatterCatalystItem.getSelectedMatter(catalyst));

        assertEquals(List.of("flux_containment_glass"), dropsOfBreaking(Game.CENTER.offset(1, 0, 0), new ItemStack(Items.IRON_PICKAXE)));
        // The top corner casing broken by hand drops nothing, whereas the window broken with a
        // pickaxe drops itself.
        assertEquals(List.of(), dropsOfBreaking(Game.CENTER.offset(1, 1, 1), ItemStack.EMPTY));
    }

    @Test
    void savingLoadingAndTheUpdatePacketKeepTheEngine() {
        engine.getItemHandler().setStackInSlot(0, Game.catalyst(MatterType.ENDER));
        engine.getItemHandler().setStackInSlot(1, new ItemStack(RFWItems.FLUX_EFFICIENCY_MODULE.get()));
        // Energy goes in, then a tick, then more energy, so the engine has progress and tank
        // contents as well as stored energy. Every copy of the engine must match all of these.
        engine.getEnergy().receiveEnergy(2_560, false);
        level.tick();
        engine.getEnergy().receiveEnergy(1_000, false);

        CompoundTag saved = engine.saveWithoutMetadata(level.registryAccess());
        ServerLevel reloaded = Game.serverLevelWithEngine();
        // The saved tag is loaded into the engine of a second, freshly built level, not into the
        // original one.
        Game.engine(reloaded).loadWithComponents(saved, reloaded.registryAccess());
        assertSameEngine(engine, Game.engine(reloaded));

        ClientLevel client = new ClientLevel();
        Game.build(client, Game.CENTER);
        // The client engine is built in its own client level and gets its state only from the
        // packet the server engine produces.
        Game.engine(client).onDataPacket(new Connection(), engine.getUpdatePacket(), client.registryAccess());
        assertSameEngine(engine, Game.engine(client));
        // The client copy must also see the engine as active after the tick with a catalyst and
        // energy.
        assertTrue(Game.engine(client).isActive());
    }

    private static void assertSameEngine(FluxMatterEngineBlockEntity expected, FluxMatterEngineBlockEntity actual) {
        assertEquals(MatterType.ENDER, MatterCatalystItem.getSelectedMatter(actual.getItemHandler().getStackInSlot(0)));
        assertEquals(RFWItems.FLUX_EFFICIENCY_MODULE.get(), actual.getItemHandler().getStackInSlot(1).getItem());
        assertEquals(expected.getEnergy().getEnergyStored(), actual.getEnergy().getEnergyStored());
        // The tank's matter is expected to be Ender on both copies, the same type as the catalyst.
        assertEquals(MatterType.ENDER, actual.getOutputTank().getMatter().getMatterType());
        assertEquals(expected.getOutputTank().getMatterAmount(), actual.getOutputTank().getMatterAmount());
        assertEquals(expected.getProgressFe(), actual.getProgressFe());
        assertEquals(expected.getStatusCode(), actual.getStatusCode());
    }
}
