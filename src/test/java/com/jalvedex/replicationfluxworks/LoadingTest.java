/*
 * Checks what loading the mod leaves behind. It counts the mod's entries in each built-in registry
 * and checks which config files it declared, in order. It also checks which blocks Replication's
 * matter pipes will connect to and what the creative tab holds. Each test calls Game.mod() first
 * so the mod is loaded. Counting by namespace keeps the entries of Replication and vanilla out of
 * the totals.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.block.MatterPipeBlock;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;
import com.jalvedex.replicationfluxworks.registry.RFWCreativeTabs;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Counts only keys whose namespace is MOD_ID. For example, Replication's matter_pipe adds
     * nothing here.
     */
    private static int countIn(java.util.Map<ResourceLocation, ?> entries) {
        return (int) entries.keySet().stream().filter(id -> id.getNamespace().equals(ReplicationFluxworks.MOD_ID)).count();
    }

    @Test
    void loaderRegistersContentConfigsAndPipePredicate() {
        var mod = Game.mod();

        // The item count of 9 matches the nine paths listed in the creative tab test below.
        assertEquals(3, countIn(BuiltInRegistries.BLOCK.entries()));
        assertEquals(9, countIn(BuiltInRegistries.ITEM.entries()));
        assertEquals(2, countIn(BuiltInRegistries.BLOCK_ENTITY_TYPE.entries()));
        assertEquals(1, countIn(BuiltInRegistries.MENU.entries()));
        assertEquals(1, countIn(BuiltInRegistries.PARTICLE_TYPE.entries()));
        assertEquals(2, countIn(BuiltInRegistries.SOUND_EVENT.entries()));
        assertEquals(1, countIn(BuiltInRegistries.CREATIVE_MODE_TAB.entries()));

        // List equality makes the order significant: two SERVER configs and one CLIENT config,
        // each shown as type then file name.
        assertEquals(List.of(
                        "SERVER replicationfluxworks-server.toml",
                        "CLIENT replicationfluxworks-client.toml",
                        "SERVER replicationfluxworks-replication-bridge.toml"),
                mod.getConfigs().stream().map(c -> c.type() + " " + c.fileName()).toList());

        // A pipe accepts a block if any predicate in ALLOWED_CONNECTION_BLOCKS matches it. The
        // three structure blocks must match, while stone and the replicator must match none of the
        // predicates.
        Predicate<Block> pipes = block -> MatterPipeBlock.ALLOWED_CONNECTION_BLOCKS.stream().anyMatch(p -> p.test(block));
        assertTrue(pipes.test(RFWBlocks.FLUX_ENGINE_CASING.get()));
        assertTrue(pipes.test(RFWBlocks.FLUX_CONTAINMENT_GLASS.get()));
        assertTrue(pipes.test(RFWBlocks.FLUX_MATTER_ENGINE.get()));
        assertFalse(pipes.test(Blocks.STONE));
        assertFalse(pipes.test(ReplicationRegistry.REPLICATOR));
    }

    @Test
    void creativeTabListsTheNineItemsInOrder() {
        Game.mod();
        // Items are compared by registry path only, in the tab's display order.
        assertEquals(List.of("flux_matter_engine", "flux_engine_casing", "flux_containment_glass", "matter_catalyst",
                        "flux_efficiency_module", "flux_acceleration_module", "matter_amplification_module",
                        "capacitor_expansion_matrix", "quantum_stability_core"),
                RFWCreativeTabs.MAIN.get().getDisplayItems().stream()
                        .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
        assertEquals("Replication: Fluxworks", RFWCreativeTabs.MAIN.get().getDisplayName().getString());
        ItemStack icon = RFWCreativeTabs.MAIN.get().getIconItem();
        // Only the icon's existence is checked. The hover-name scan that follows relies on an
        // untranslated name showing as its translation key, which contains dots, so any dot fails.
        assertNotNull(icon);
        // Every item has a name in the lang file.
        RFWCreativeTabs.MAIN.get().getDisplayItems().forEach(stack ->
                assertFalse(stack.getHoverName().getString().contains("."), stack.toString()));
    }
}
