// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core;

public interface HolderLookup {
    /** The registries a save or load may look items up in; the stand-in's registries are global. */
    interface Provider {
    }
}
