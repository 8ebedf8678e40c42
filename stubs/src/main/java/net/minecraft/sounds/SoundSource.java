// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    BLOCKS,
    AMBIENT
}
