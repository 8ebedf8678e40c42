// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/** A pickaxe: the correct tool for the blocks in the minecraft:mineable/pickaxe tag. */
public class PickaxeItem extends Item {
    public static final ResourceLocation MINEABLE = ResourceLocation.fromNamespaceAndPath("minecraft", "mineable/pickaxe");

    public PickaxeItem(Properties properties) {
        super(properties);
    }
}
