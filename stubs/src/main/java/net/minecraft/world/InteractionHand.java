// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
