// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** One texture of an atlas, known by its name. */
public record TextureAtlasSprite(ResourceLocation name) {
}
