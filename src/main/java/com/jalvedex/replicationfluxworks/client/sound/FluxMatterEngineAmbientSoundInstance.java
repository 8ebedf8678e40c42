/*
 * Looping positional hum for one engine block entity that re-evaluates itself every tick. It stops
 * when the block entity is removed, the level or local player is gone, or the player is beyond 24
 * blocks. Otherwise it eases its volume toward a target set by formed/active state and distance.
 * It eases its pitch toward a target set by state and processing progress. A stopped instance
 * stays stopped, so the sound manager creates a fresh one when the hum is needed again.
 */
package com.jalvedex.replicationfluxworks.client.sound;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

public class FluxMatterEngineAmbientSoundInstance extends AbstractTickableSoundInstance {
    /**
     * This is package-private so the sound manager uses the same range for deciding when to start
     * the hum.
     */
    static final double MAX_AUDIBLE_DISTANCE = 24.0D;
    private static final double MAX_AUDIBLE_DISTANCE_SQR = MAX_AUDIBLE_DISTANCE * MAX_AUDIBLE_DISTANCE;

    private final FluxMatterEngineBlockEntity blockEntity;
    private float targetVolume;

    public FluxMatterEngineAmbientSoundInstance(FluxMatterEngineBlockEntity blockEntity) {
        super(
                RFWSounds.FLUX_AMBIENT.get(),
                SoundSource.BLOCKS,
                blockEntity.getLevel().getRandom()
        );

        this.blockEntity = blockEntity;
        this.looping = true;
        this.delay = 0;
        this.relative = false;
        // The hum starts near silence and fades in through the per-tick lerp, so starting it does
        // not pop.
        this.volume = 0.01F;
        this.pitch = 1.0F;
        this.targetVolume = 0.0F;

        this.x = blockEntity.getBlockPos().getX() + 0.5D;
        this.y = blockEntity.getBlockPos().getY() + 0.5D;
        this.z = blockEntity.getBlockPos().getZ() + 0.5D;
    }

    @Override
    public void tick() {
        if (this.blockEntity.isRemoved() || this.blockEntity.getLevel() == null) {
            stop();
            return;
        }

        // The position is refreshed each tick from the block entity rather than trusted from
        // construction.
        this.x = this.blockEntity.getBlockPos().getX() + 0.5D;
        this.y = this.blockEntity.getBlockPos().getY() + 0.5D;
        this.z = this.blockEntity.getBlockPos().getZ() + 0.5D;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            stop();
            return;
        }

        double distanceSqr = player.distanceToSqr(this.x, this.y, this.z);
        if (distanceSqr > MAX_AUDIBLE_DISTANCE_SQR) {
            stop();
            return;
        }

        // Volume falls off linearly with distance. At 12 blocks the factor is 1 - 12/24 = 0.5, and
        // at 24 blocks it is 0.
        float distanceFactor = 1.0F - (float) Math.sqrt(distanceSqr) / (float) MAX_AUDIBLE_DISTANCE;
        distanceFactor = Mth.clamp(distanceFactor, 0.0F, 1.0F);

        float machineVolume;
        if (!this.blockEntity.isFormed()) {
            machineVolume = 0.0F;
        } else if (this.blockEntity.isActive()) {
            machineVolume = 0.85F;
        } else {
            machineVolume = 0.35F;
        }

        this.targetVolume = machineVolume * distanceFactor;
        // The volume moves 8% of the gap per tick. From 0.01 toward 0.85, the next value is 0.01 +
        // 0.08 * 0.84 ≈ 0.077.
        this.volume = Mth.lerp(0.08F, this.volume, this.targetVolume);

        // The divisor is at least 1, so a zero or negative FE cost cannot divide by zero.
        int max = Math.max(1, this.blockEntity.getEffectiveFePerMatter());
        float progressRatio = Mth.clamp(this.blockEntity.getProgressVisualFe() / (float) max, 0.0F, 1.0F);

        float targetPitch;
        if (this.blockEntity.isActive()) {
            // While active, pitch rises from 0.92 at no progress to 1.10 at full progress.
            targetPitch = 0.92F + (progressRatio * 0.18F);
        } else {
            targetPitch = 0.82F;
        }

        this.pitch = Mth.lerp(0.08F, this.pitch, targetPitch);

        // The hum stops only once it has faded out and the engine is unformed. An idle formed
        // engine keeps humming at its lower volume.
        if (this.volume <= 0.01F && !this.blockEntity.isFormed()) {
            stop();
        }
    }
}
