// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.network;

import java.util.ArrayList;
import java.util.List;

import com.buuz135.replication.network.task.ReplicationTaskManager;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.energy.EnergyStorage;

/** The pipes joined together: their shared energy buffer, the replicators on them and their tasks. */
public class MatterNetwork {
    private final EnergyStorage energyStorage = new EnergyStorage(100_000);
    private final List<BlockPos> replicators = new ArrayList<>();
    private final ReplicationTaskManager taskManager = new ReplicationTaskManager();

    public EnergyStorage getEnergyStorage() {
        return energyStorage;
    }

    public List<BlockPos> getReplicators() {
        return replicators;
    }

    public ReplicationTaskManager getTaskManager() {
        return taskManager;
    }
}
