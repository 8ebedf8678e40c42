/*
 * Retunes a replicator block entity when overrides are enabled: its energy capacity, power draw
 * and crafting duration come from this mod's config. It also keeps the progress state and the
 * progress bar consistent through the server tick. Four hooks, at the head, after the tick's
 * setMaxProgress call, after its setProgress call and at the tail, each clamp the action to 0 or 1
 * and the progress to 0..max. The hooks that touch the bar rewrite it as a value in 0..2*max.
 * getMaxProgress is fully replaced, so its enclosure and motor handling applies even with
 * overrides off.
 */
package com.jalvedex.replicationfluxworks.mixin.replication;

import com.buuz135.replication.ReplicationConfig;
import com.buuz135.replication.block.tile.ReplicatorBlockEntity;
import com.jalvedex.replicationfluxworks.RFWReplicationBridgeConfig;
import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;
import com.hrznstudio.titanium.component.progress.ProgressBarComponent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ReplicatorBlockEntity.class)
public abstract class ReplicatorBlockEntityMixin {

    @Shadow private int progress;
    @Shadow private int action;
    @Shadow private ProgressBarComponent<ReplicatorBlockEntity> progressBarComponent;
    @Shadow private boolean hasEnclosure;
    @Shadow private boolean hasMotor;
    @Shadow private int motorSpeedMultiplier;
    @Shadow private String craftingTask;

    @Inject(method = "createEnergyStorage()Lcom/hrznstudio/titanium/component/energy/EnergyStorageComponent;", at = @At("HEAD"), cancellable = true)
    private void rfw$overrideEnergyStorage(CallbackInfoReturnable<EnergyStorageComponent<ReplicatorBlockEntity>> cir) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        // The whole storage component is replaced, with its capacity taken from config and the
        // other two arguments passed as given.
        cir.setReturnValue(new EnergyStorageComponent<>(RFWReplicationBridgeConfig.REPLICATOR_ENERGY_CAPACITY.get(), 7, 25));
    }

    /**
     * Runs at RETURN so that the original consumption value is the input that gets scaled.
     */
    @Inject(method = "getPowerConsumption()I", at = @At("RETURN"), cancellable = true)
    private void rfw$scalePowerConsumption(CallbackInfoReturnable<Integer> cir) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        int original = cir.getReturnValue();
        double scale = RFWReplicationBridgeConfig.REPLICATOR_POWER_SCALE.get();
        // A NaN, infinite or negative scale falls back to 1, so the scaled draw can never go
        // negative.
        if (!Double.isFinite(scale) || scale < 0.0D) {
            scale = 1.0D;
        }

        // Example: an original draw of 40 with a scale of 1.5 becomes 60.
        cir.setReturnValue(Math.max(0, (int) Math.round(original * scale)));
    }

    /**
     * @reason Applies the configured replicator speed multiplier to the max progress.
     */
    @Overwrite
    public int getMaxProgress() {
        // The base value is adjusted by the enclosure multiplier and then by the motor multiplier
        // as a percentage, with rounding at each step; a motor value of 50 halves it.
        int maxProgress = ReplicationConfig.Replicator.MAX_PROGRESS;

        if (hasEnclosure) {
            maxProgress = (int) Math.round(maxProgress * ReplicationConfig.Replicator.ENCLOSURE_SPEED_MULTIPLIER);
        }

        if (hasMotor) {
            maxProgress = (int) Math.round(maxProgress * (motorSpeedMultiplier / 100.0D));
        }

        // With overrides off, the result keeps only the base, enclosure and motor adjustments,
        // floored at 1.
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return Math.max(1, maxProgress);
        }

        double speedMultiplier = RFWReplicationBridgeConfig.REPLICATOR_SPEED_MULTIPLIER.get();
        if (!Double.isFinite(speedMultiplier) || speedMultiplier <= 0.0D) {
            speedMultiplier = 1.0D;
        }

        // A higher multiplier means a shorter craft, e.g. a max of 200 at speed 4 becomes 50. The
        // cap keeps max * 2 and max + progress in the bar code within int range.
        double scaled = maxProgress / speedMultiplier;
        if (scaled > Integer.MAX_VALUE / 4.0D) {
            scaled = Integer.MAX_VALUE / 4.0D;
        }
        return Math.max(1, (int) Math.round(scaled));
    }

    @Inject(method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lcom/buuz135/replication/block/tile/ReplicatorBlockEntity;)V", at = @At("HEAD"))
    private void rfw$normalizeBeforeTick(Level level, BlockPos pos, BlockState state, ReplicatorBlockEntity blockEntity, CallbackInfo ci) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        // Normalises state before the original tick reads it, because max depends on config and
        // upgrade fields that can change between ticks and leave the progress out of range.
        int max = Math.max(1, getMaxProgress());
        if (action != 0 && action != 1) {
            action = 1;
        }
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
    }

    /**
     * With require = 0 this hook is skipped rather than failing when the target call is not found.
     */
    @Inject(
        method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lcom/buuz135/replication/block/tile/ReplicatorBlockEntity;)V",
        at = @At(value = "INVOKE", target = "Lcom/hrznstudio/titanium/component/progress/ProgressBarComponent;setMaxProgress(I)V", shift = At.Shift.AFTER),
        require = 0
    )
    private void rfw$fixMaxBarBeforeSync(Level level, BlockPos pos, BlockState state, ReplicatorBlockEntity blockEntity, CallbackInfo ci) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        int max = Math.max(1, getMaxProgress());
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        // The bar spans 0..2*max, with max as its midpoint.
        progressBarComponent.setMaxProgress(max * 2);
    }

    @Inject(
        method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lcom/buuz135/replication/block/tile/ReplicatorBlockEntity;)V",
        at = @At(value = "INVOKE", target = "Lcom/hrznstudio/titanium/component/progress/ProgressBarComponent;setProgress(I)V", shift = At.Shift.AFTER),
        require = 0
    )
    private void rfw$fixDisplayBeforeSync(Level level, BlockPos pos, BlockState state, ReplicatorBlockEntity blockEntity, CallbackInfo ci) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        int max = Math.max(1, getMaxProgress());
        if (action != 0 && action != 1) {
            action = 1;
        }
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }

        // With no crafting task the bar sits at the midpoint; otherwise action 1 counts down from
        // it and action 0 counts up. Example: max 100 and progress 30 show 70 for action 1 and 130
        // for action 0.
        int display = craftingTask == null ? max : (action == 1 ? max - progress : max + progress);
        // Clamped to the bar's range so the shown value never leaves 0..2*max.
        display = Math.max(0, Math.min(display, max * 2));
        progressBarComponent.setProgress(display);
    }

    @Inject(method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lcom/buuz135/replication/block/tile/ReplicatorBlockEntity;)V", at = @At("TAIL"))
    private void rfw$finalBarClamp(Level level, BlockPos pos, BlockState state, ReplicatorBlockEntity blockEntity, CallbackInfo ci) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        int max = Math.max(1, getMaxProgress());
        if (action != 0 && action != 1) {
            action = 1;
        }
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }

        // The tail rewrites both max and progress, so the bar left after the tick follows this
        // layout whatever the original tick set.
        progressBarComponent.setMaxProgress(max * 2);
        int display = craftingTask == null ? max : (action == 1 ? max - progress : max + progress);
        display = Math.max(0, Math.min(display, max * 2));
        progressBarComponent.setProgress(display);
    }

}
