// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.network;

import com.hrznstudio.titanium.block_network.element.NetworkElement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** A block that joins the matter network as a plain node. */
public class DefaultMatterNetworkElement extends NetworkElement {
    public DefaultMatterNetworkElement(Level level, BlockPos pos) {
        super(level, pos);
    }
}
