// Stand-in of Titanium's class; not the real one.
package com.hrznstudio.titanium.block_network.element;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** A block that takes part in a block network. */
public abstract class NetworkElement {
    private final BlockPos pos;

    protected NetworkElement(Level level, BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
