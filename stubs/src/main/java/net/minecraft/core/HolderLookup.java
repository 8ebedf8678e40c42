// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.core;

public interface HolderLookup {
    /** The registries a save or load may look items up in; the stand-in's registries are global. */
    interface Provider {
    }
}
