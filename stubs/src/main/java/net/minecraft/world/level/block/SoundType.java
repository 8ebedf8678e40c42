// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
