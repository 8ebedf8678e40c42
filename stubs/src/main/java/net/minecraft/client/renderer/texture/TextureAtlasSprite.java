// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** One texture of an atlas, known by its name. */
public record TextureAtlasSprite(ResourceLocation name) {
}
