// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
