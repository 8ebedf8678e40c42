/*
 * Pushes extra energy from a matter pipe's network into neighbouring blocks after each pipe's own
 * server tick, so the total per transfer approaches the base pipe transfer times a configured
 * scale. It acts only when overrides are enabled, the scale is above 1, the game time is even, and
 * the pipe has a network with an energy storage. Each of the six directions draws from that same
 * shared network storage, so neighbours checked later can get less.
 */
package com.jalvedex.replicationfluxworks.mixin.replication;

import com.buuz135.replication.ReplicationConfig;
import com.buuz135.replication.block.tile.MatterPipeBlockEntity;
import com.jalvedex.replicationfluxworks.RFWReplicationBridgeConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MatterPipeBlockEntity.class)
public abstract class MatterPipeBlockEntityMixin {

    /**
     * Injected at TAIL so the extra push comes after the pipe's normal transfer in the same tick.
     */
    @Inject(
        method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lcom/buuz135/replication/block/tile/MatterPipeBlockEntity;)V",
        at = @At("TAIL")
    )
    private void rfw$extraPipeTransfer(Level level, BlockPos pos, BlockState state, MatterPipeBlockEntity blockEntity, CallbackInfo ci) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        double scale = RFWReplicationBridgeConfig.MATTER_PIPE_TRANSFER_SCALE.get();
        // A scale of 1 or below leaves the base behaviour untouched; this hook only ever adds
        // energy, never reduces it.
        if (scale <= 1.0D) {
            return;
        }

        // Only transfer on even ticks.
        if ((level.getGameTime() % 2L) != 0L) {
            return;
        }

        if (blockEntity.getNetwork() == null || blockEntity.getNetwork().getEnergyStorage() == null) {
            return;
        }

        int baseTransfer = ReplicationConfig.MatterPipe.POWER_TRANSFER;
        // Example: base 100 and scale 2.5 give a desired total of 250 and an extra of 150.
        int desiredTotalTransfer = Math.max(1, (int) Math.round(baseTransfer * scale));
        int extraTransfer = desiredTotalTransfer - baseTransfer;
        // Rounding can remove the extra entirely, e.g. base 1 and scale 1.4 round to a total of 1,
        // leaving 0.
        if (extraTransfer <= 0) {
            return;
        }

        for (Direction direction : Direction.values()) {
            BlockPos targetPos = pos.relative(direction);
            // The capability is looked up on the neighbour's face that points back at this pipe.
            IEnergyStorage capability = level.getCapability(Capabilities.EnergyStorage.BLOCK, targetPos, direction.getOpposite());
            var targetBlockEntity = level.getBlockEntity(targetPos);

            // Neighbouring pipes are skipped, so the extra energy only goes to non-pipe receivers.
            if (capability == null || targetBlockEntity instanceof MatterPipeBlockEntity) {
                continue;
            }

            // A simulated extract caps the offer at what the network can actually give.
            int simulatedExtract = blockEntity.getNetwork().getEnergyStorage().extractEnergy(extraTransfer, true);
            if (simulatedExtract <= 0) {
                continue;
            }

            // The real extraction matches what the neighbour accepted, so energy it refuses stays
            // in the network.
            int accepted = capability.receiveEnergy(simulatedExtract, false);
            if (accepted > 0) {
                blockEntity.getNetwork().getEnergyStorage().extractEnergy(accepted, false);
            }
        }
    }
}
