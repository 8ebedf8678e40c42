// Small working replacement of the Replication mod's class, for building and testing this mod without it; not the real class.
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
