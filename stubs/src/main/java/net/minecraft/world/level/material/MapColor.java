// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor METAL = new MapColor();
    public static final MapColor COLOR_CYAN = new MapColor();
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor();
}
