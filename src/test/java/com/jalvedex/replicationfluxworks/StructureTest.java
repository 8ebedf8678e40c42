/*
 * Checks FluxMatterEngineStructure on the complete build and after two kinds of damage. It tests
 * validate around the engine and findControllerEntity, which starts from an outer block and leads
 * back to the engine's block entity.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import com.jalvedex.replicationfluxworks.multiblock.FluxMatterEngineStructure;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class StructureTest {
    @Test
    void completeStructureIsFormedAndFoundFromACorner() {
        ServerLevel level = Game.serverLevelWithEngine();
        assertTrue(FluxMatterEngineStructure.validate(level, Game.CENTER));
        // (-1,-1,1) is a bottom-layer corner, yet the engine is still found from there.
        assertEquals(Optional.of(Game.engine(level)),
                FluxMatterEngineStructure.findControllerEntity(level, Game.CENTER.offset(-1, -1, 1)));
    }

    @Test
    void casingInAWindowOrAMissingBlockLeavesItUnformed() {
        ServerLevel level = Game.serverLevelWithEngine();
        BlockPos window = Game.CENTER.offset(0, 0, 1);
        // The window position expects glass, so casing there fails validation, and the window
        // block finds no controller.
        level.setBlockAndUpdate(window, RFWBlocks.FLUX_ENGINE_CASING.get().defaultBlockState());
        assertFalse(FluxMatterEngineStructure.validate(level, Game.CENTER));
        assertTrue(FluxMatterEngineStructure.findControllerEntity(level, window).isEmpty());

        level.setBlockAndUpdate(window, RFWBlocks.FLUX_CONTAINMENT_GLASS.get().defaultBlockState());
        // With the glass restored, removing a top corner also fails validation.
        level.removeBlock(Game.CENTER.offset(1, 1, 1), false);
        assertFalse(FluxMatterEngineStructure.validate(level, Game.CENTER));
    }
}
