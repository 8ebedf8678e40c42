// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Where a player's click hit a block. */
public record BlockHitResult(BlockPos blockPos, Direction direction) {
    public BlockPos getBlockPos() {
        return blockPos;
    }
}
