// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor METAL = new MapColor(0xA7A7A7);
    public static final MapColor COLOR_CYAN = new MapColor(0x4C7F99);
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(0x7FCC19);

    public final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
