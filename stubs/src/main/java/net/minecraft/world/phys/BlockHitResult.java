// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Where a player's click hit a block. */
public record BlockHitResult(BlockPos blockPos, Direction direction) {
    public BlockPos getBlockPos() {
        return blockPos;
    }
}
