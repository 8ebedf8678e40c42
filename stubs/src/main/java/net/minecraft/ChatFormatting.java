// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN,
    DARK_RED,
    DARK_PURPLE,
    GOLD,
    GRAY,
    DARK_GRAY,
    GREEN,
    AQUA,
    RED,
    LIGHT_PURPLE,
    YELLOW,
    WHITE
}
