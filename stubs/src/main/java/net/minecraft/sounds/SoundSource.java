// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
