// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Records the text, fills and texture blits a screen asks for. A blit of a texture that no
 * assets on the classpath hold fails, as the game would show it as missing.
 */
public class GuiGraphics {
    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<ResourceLocation> blits = new ArrayList<>();

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color));
        return x + font.width(text);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        fills.add(new Fill(minX, minY, maxX, maxY, color));
    }

    public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        blits.add(texture);
    }

    public record Text(String text, int x, int y, int color) {
    }

    public record Fill(int minX, int minY, int maxX, int maxY, int color) {
    }
}
