// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.gui;

/** Measures text: each character is 6 pixels wide, as most of the game's font is. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
