// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.task;

import net.minecraft.core.BlockPos;

public interface IReplicationTask {
    String getId();

    Mode getMode();

    /** True when the replicator at pos already works on this task, or fewer than maxWorkers do. */
    boolean canAcceptReplicator(BlockPos pos, int maxWorkers);

    void acceptReplicator(BlockPos pos);

    /** SINGLE tasks take one replicator; MULTIPLE tasks share the rest. */
    enum Mode {
        SINGLE,
        MULTIPLE
    }
}
