// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.network.task;

import java.util.LinkedHashSet;
import java.util.Set;

import com.buuz135.replication.api.task.IReplicationTask;

import net.minecraft.core.BlockPos;

public class ReplicationTask implements IReplicationTask {
    private final String id;
    private final Mode mode;
    private final Set<BlockPos> replicators = new LinkedHashSet<>();

    public ReplicationTask(String id, Mode mode) {
        this.id = id;
        this.mode = mode;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public boolean canAcceptReplicator(BlockPos pos, int maxWorkers) {
        return replicators.contains(pos) || replicators.size() < maxWorkers;
    }

    @Override
    public void acceptReplicator(BlockPos pos) {
        replicators.add(pos);
    }
}
