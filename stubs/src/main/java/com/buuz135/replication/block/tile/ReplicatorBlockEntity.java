// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.block.tile;

import com.buuz135.replication.ReplicationConfig;
import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.api.task.IReplicationTask;
import com.buuz135.replication.network.MatterNetwork;
import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;
import com.hrznstudio.titanium.component.progress.ProgressBarComponent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A replicator: it takes a task from the network of a neighbouring pipe and works on it, spending
 * its power use each tick; progress runs to the max twice (action 0, then action 1) per task.
 */
public class ReplicatorBlockEntity extends BlockEntity {
    private static final int POWER_CONSUMPTION = 80;

    private int progress;
    private int action;
    private ProgressBarComponent<ReplicatorBlockEntity> progressBarComponent;
    private boolean hasEnclosure;
    private boolean hasMotor;
    private int motorSpeedMultiplier = 100;
    private String craftingTask;
    private final EnergyStorageComponent<ReplicatorBlockEntity> energyStorage;

    public ReplicatorBlockEntity(BlockPos pos, BlockState state) {
        super(ReplicationRegistry.REPLICATOR_TYPE, pos, state);
        this.energyStorage = createEnergyStorage();
        this.progressBarComponent = new ProgressBarComponent<>(0, 0, ReplicationConfig.Replicator.MAX_PROGRESS);
    }

    protected EnergyStorageComponent<ReplicatorBlockEntity> createEnergyStorage() {
        return new EnergyStorageComponent<>(10_000, 7, 25);
    }

    public EnergyStorageComponent<ReplicatorBlockEntity> getEnergyStorage() {
        return energyStorage;
    }

    public ProgressBarComponent<ReplicatorBlockEntity> getProgressBar() {
        return progressBarComponent;
    }

    public int getPowerConsumption() {
        return POWER_CONSUMPTION;
    }

    public int getMaxProgress() {
        return ReplicationConfig.Replicator.MAX_PROGRESS;
    }

    public void serverTick(Level level, BlockPos pos, BlockState state, ReplicatorBlockEntity blockEntity) {
        MatterNetwork network = findNetwork();
        if (craftingTask == null && network != null) {
            if (!network.getReplicators().contains(pos)) {
                network.getReplicators().add(pos);
            }
            IReplicationTask task = network.getTaskManager().findTaskForReplicator(pos, network);
            if (task != null) {
                task.acceptReplicator(pos);
                craftingTask = task.getId();
            }
        }
        int max = getMaxProgress();
        progressBarComponent.setMaxProgress(max);
        int power = getPowerConsumption();
        if (craftingTask != null && energyStorage.getEnergyStored() >= power) {
            energyStorage.extractEnergy(power, false);
            if (++progress >= max) {
                progress = 0;
                if (action == 0) {
                    action = 1;
                } else {
                    action = 0;
                    craftingTask = null;
                }
            }
        }
        progressBarComponent.setProgress(progress);
    }

    private MatterNetwork findNetwork() {
        for (Direction direction : Direction.values()) {
            if (level.getBlockEntity(worldPosition.relative(direction)) instanceof MatterPipeBlockEntity pipe) {
                return pipe.getNetwork();
            }
        }
        return null;
    }
}
