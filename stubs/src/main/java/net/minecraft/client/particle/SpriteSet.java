// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    /** The frame for a particle of this age, the frames spread evenly over its life. */
    TextureAtlasSprite get(int age, int lifetime);
}
