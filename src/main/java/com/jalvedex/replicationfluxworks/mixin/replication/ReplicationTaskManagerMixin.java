/*
 * Replaces the replicator task lookup whenever overrides are enabled and the bias is not exactly
 * 1. It estimates how many replicators each MULTIPLE-mode task may take, scales that share by the
 * bias, and returns the first pending task that accepts the replicator at that share. Past the
 * bias check, every path sets a return value, which cancels the original lookup.
 */
package com.jalvedex.replicationfluxworks.mixin.replication;

import com.buuz135.replication.api.task.IReplicationTask;
import com.buuz135.replication.network.MatterNetwork;
import com.buuz135.replication.network.task.ReplicationTaskManager;
import com.jalvedex.replicationfluxworks.RFWReplicationBridgeConfig;

import java.util.HashMap;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ReplicationTaskManager.class)
public abstract class ReplicationTaskManagerMixin {

    @Shadow
    public abstract HashMap<String, IReplicationTask> getPendingTasks();

    @Inject(method = "findTaskForReplicator(Lnet/minecraft/core/BlockPos;Lcom/buuz135/replication/network/MatterNetwork;)Lcom/buuz135/replication/api/task/IReplicationTask;", at = @At("HEAD"), cancellable = true)
    private void rfw$biasTaskWorkerShare(BlockPos pos, MatterNetwork matterNetwork, CallbackInfoReturnable<IReplicationTask> cir) {
        if (!RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.get()) {
            return;
        }

        double bias = RFWReplicationBridgeConfig.MULTI_TASK_WORKER_SHARE_BIAS.get();
        // A bias of exactly 1 falls through to the unmodified original method.
        if (bias == 1.0D) {
            return;
        }

        var tasks = getPendingTasks();
        if (tasks.isEmpty()) {
            // With no pending tasks the result is null and the original lookup is skipped.
            cir.setReturnValue(null);
            return;
        }

        int replicatorsAmount = matterNetwork.getReplicators().size();
        long multiTaskCount = tasks.values().stream().filter(task -> task.getMode() == IReplicationTask.Mode.MULTIPLE).count();
        int singleWorkers = tasks.size() - (int) multiTaskCount;
        // One replicator is reserved for each non-MULTIPLE task, and the rest form the pool shared
        // by MULTIPLE tasks.
        replicatorsAmount -= singleWorkers;

        if (multiTaskCount <= 0L) {
            // Forcing the count to at least 1 avoids dividing by zero when no task is MULTIPLE.
            multiTaskCount = 1L;
        }

        // Example: 10 replicators and 4 tasks, 2 of them MULTIPLE, leave 8 for 2 tasks, a share of
        // 4; a bias of 1.5 makes it 6. The share never drops below 1, even if the pool is
        // negative.
        int computedShare = (int) Math.max(1.0D, Math.ceil((replicatorsAmount / (double) multiTaskCount) * bias));

        // The HashMap's iteration order decides which of several accepting tasks is returned.
        for (IReplicationTask task : tasks.values()) {
            if (task.canAcceptReplicator(pos, computedShare)) {
                cir.setReturnValue(task);
                return;
            }
        }

        cir.setReturnValue(null);
    }
}
