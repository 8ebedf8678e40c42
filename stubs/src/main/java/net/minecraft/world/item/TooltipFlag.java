// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() { };
}
