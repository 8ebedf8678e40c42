// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block; it shares the block's name. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
