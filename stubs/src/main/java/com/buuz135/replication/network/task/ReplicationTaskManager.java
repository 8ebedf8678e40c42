// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.network.task;

import java.util.HashMap;

import com.buuz135.replication.api.task.IReplicationTask;
import com.buuz135.replication.network.MatterNetwork;

import net.minecraft.core.BlockPos;

/** The network's pending tasks by id; it hands each replicator a task to work on. */
public class ReplicationTaskManager {
    private final HashMap<String, IReplicationTask> pendingTasks = new HashMap<>();

    public HashMap<String, IReplicationTask> getPendingTasks() {
        return pendingTasks;
    }

    /**
     * Each SINGLE task takes one replicator; the replicators left are shared evenly (rounded up)
     * among the MULTIPLE tasks. The first task that still has room for this replicator is its task.
     */
    public IReplicationTask findTaskForReplicator(BlockPos pos, MatterNetwork matterNetwork) {
        long multiple = pendingTasks.values().stream().filter(task -> task.getMode() == IReplicationTask.Mode.MULTIPLE).count();
        int left = matterNetwork.getReplicators().size() - (int) (pendingTasks.size() - multiple);
        int share = (int) Math.max(1, Math.ceil(left / (double) Math.max(1, multiple)));
        for (IReplicationTask task : pendingTasks.values()) {
            if (task.canAcceptReplicator(pos, task.getMode() == IReplicationTask.Mode.SINGLE ? 1 : share)) {
                return task;
            }
        }
        return null;
    }
}
