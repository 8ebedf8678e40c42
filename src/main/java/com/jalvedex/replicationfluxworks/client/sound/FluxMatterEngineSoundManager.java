/*
 * Client-side registry, keyed by block position, that tries to keep one ambient hum playing for
 * each formed engine near the player. tick is called with a block entity: it first drops an entry
 * the sound engine no longer plays, then starts a new instance if the engine is formed, in range
 * and has no live sound. Stopping is left to the sound instance itself. cleanup prunes every stale
 * entry at once.
 */
package com.jalvedex.replicationfluxworks.client.sound;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public final class FluxMatterEngineSoundManager {
    /**
     * The map relies on BlockPos value equality, so every engine at a given position shares one
     * entry.
     */
    private static final Map<BlockPos, FluxMatterEngineAmbientSoundInstance> ACTIVE =
            new HashMap<>();

    private FluxMatterEngineSoundManager() {
    }

    public static void tick(FluxMatterEngineBlockEntity blockEntity) {
        Minecraft minecraft = Minecraft.getInstance();
        // A missing player or level means no world is loaded, so nothing is started or pruned.
        if (minecraft.player == null || minecraft.level == null) {
            return;
        }

        BlockPos pos = blockEntity.getBlockPos();
        FluxMatterEngineAmbientSoundInstance existing = ACTIVE.get(pos);
        // The sound engine can drop a hum without stopping it (leaving the world stops every
        // sound), so an entry it no longer plays is dropped as if stopped.
        if (existing != null && !minecraft.getSoundManager().isActive(existing)) {
            ACTIVE.remove(pos);
            existing = null;
        }

        // An unformed engine never gets a new hum. A still-playing one is left to fade and stop
        // itself.
        if (!blockEntity.isFormed()) {
            if (existing != null && existing.isStopped()) {
                ACTIVE.remove(pos);
            }
            return;
        }

        double centerX = pos.getX() + 0.5D;
        double centerY = pos.getY() + 0.5D;
        double centerZ = pos.getZ() + 0.5D;

        double maxDistance = FluxMatterEngineAmbientSoundInstance.MAX_AUDIBLE_DISTANCE;
        double maxDistanceSqr = maxDistance * maxDistance;

        // This uses the same range as the instance's own stop check, so a newly started hum is not
        // stopped on its first tick.
        if (minecraft.player.distanceToSqr(centerX, centerY, centerZ) > maxDistanceSqr) {
            if (existing != null && existing.isStopped()) {
                ACTIVE.remove(pos);
            }
            return;
        }

        // A stopped sound instance cannot be replayed, so a new one replaces it and put overwrites
        // the old entry.
        if (existing == null || existing.isStopped()) {
            FluxMatterEngineAmbientSoundInstance sound = new FluxMatterEngineAmbientSoundInstance(blockEntity);
            ACTIVE.put(pos, sound);
            minecraft.getSoundManager().play(sound);
        }
    }

    /**
     * Drops entries whose sounds have stopped or are no longer played. Entries with sounds still
     * playing stay.
     */
    public static void cleanup() {
        // Removal goes through the iterator so that entries can be dropped while the map is being
        // walked.
        Iterator<Map.Entry<BlockPos, FluxMatterEngineAmbientSoundInstance>> it = ACTIVE.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<BlockPos, FluxMatterEngineAmbientSoundInstance> entry = it.next();

            if (entry.getValue().isStopped() || !Minecraft.getInstance().getSoundManager().isActive(entry.getValue())) {
                it.remove();
            }
        }
    }
}
