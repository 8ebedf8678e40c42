// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation getLocation();

    float getVolume();

    float getPitch();
}
