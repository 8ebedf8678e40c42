// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Records what is played, and ticks the playing tickable sounds until they stop. */
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    private final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof AbstractTickableSoundInstance tickable) {
            playing.add(tickable);
        }
    }

    public void tick() {
        for (AbstractTickableSoundInstance sound : new ArrayList<>(playing)) {
            sound.tick();
        }
        playing.removeIf(AbstractTickableSoundInstance::isStopped);
    }

    /** Whether the sound is still played; only tickable sounds are kept here. */
    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    /** Drops every sound without telling the instances, as on leaving the world. */
    public void stop() {
        playing.clear();
    }

    public List<AbstractTickableSoundInstance> getPlaying() {
        return playing;
    }
}
