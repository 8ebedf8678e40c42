/*
 * Checks the mod's changes to Replication's replicators, matter pipes and task sharing, and checks
 * that ENABLE_REPLICATION_OVERRIDES turns them all off. In each test, config values are set first,
 * then the replicator is built and ticked, and the values are reset afterwards. The first test
 * also requires MixinAgent.FAILURES to be empty before relying on any change. The pipe is placed
 * against the engine's glass, so the FE it passes on shows up in the engine's buffer.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.api.task.IReplicationTask;
import com.buuz135.replication.block.tile.MatterPipeBlockEntity;
import com.buuz135.replication.block.tile.ReplicatorBlockEntity;
import com.buuz135.replication.network.MatterNetwork;
import com.buuz135.replication.network.task.ReplicationTask;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.mixin.MixinAgent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ReplicationOverridesTest {
    private final ServerLevel level = Game.serverLevelWithEngine();
    /**
     * The pipe touches the +x glass at offset (1,0,0), and the replicator sits one further east.
     */
    private final BlockPos pipePos = Game.CENTER.offset(2, 0, 0);

    @AfterEach
    void resetConfigs() {
        Game.resetConfigs();
    }

    /** A pipe beside the engine's glass, with a replicator on its other side working on one task. */
    private ReplicatorBlockEntity replicatorOnAPipe() {
        level.setBlockAndUpdate(pipePos, ReplicationRegistry.MATTER_PIPE.defaultBlockState());
        level.setBlockAndUpdate(pipePos.relative(Direction.EAST), ReplicationRegistry.REPLICATOR.defaultBlockState());
        // Task "a" gives the replicator work, so it spends power and advances each tick.
        pipe().getNetwork().getTaskManager().getPendingTasks().put("a", new ReplicationTask("a", IReplicationTask.Mode.MULTIPLE));
        ReplicatorBlockEntity replicator = (ReplicatorBlockEntity) level.getBlockEntity(pipePos.relative(Direction.EAST));
        // 5,000 FE is enough for the two ticks measured below.
        replicator.getEnergyStorage().receiveEnergy(5_000, false);
        return replicator;
    }

    private MatterPipeBlockEntity pipe() {
        return (MatterPipeBlockEntity) level.getBlockEntity(pipePos);
    }

    /** FE the engine received from the pipe over two ticks, the first on an even game time. */
    private List<Integer> pipeTransferOverTwoTicks() {
        // Filling the network with 10,000 FE keeps supply from limiting the transfer. Each delta
        // is measured against the engine's stored energy before the ticks.
        pipe().getNetwork().getEnergyStorage().receiveEnergy(10_000, false);
        int before = Game.engine(level).getEnergy().getEnergyStored();
        level.tick();
        int first = Game.engine(level).getEnergy().getEnergyStored() - before;
        level.tick();
        return List.of(first, Game.engine(level).getEnergy().getEnergyStored() - before - first);
    }

    @Test
    void overridesChangeReplicatorsPipesAndTaskSharing() {
        assertEquals(List.of(), MixinAgent.FAILURES);
        RFWReplicationBridgeConfig.REPLICATOR_POWER_SCALE.set(2.0D);
        RFWReplicationBridgeConfig.REPLICATOR_SPEED_MULTIPLIER.set(2.0D);
        RFWReplicationBridgeConfig.MATTER_PIPE_TRANSFER_SCALE.set(1.5D);

        ReplicatorBlockEntity replicator = replicatorOnAPipe();
        // With the overrides on, consumption goes from 80 × 2 = 160 and max progress from 200 / 2
        // = 100, against the off-switch test's defaults.
        assertEquals(25_000, replicator.getEnergyStorage().getMaxEnergyStored());
        assertEquals(160, replicator.getPowerConsumption());
        assertEquals(100, replicator.getMaxProgress());

        // The pipe adds 50 FE to its 100 on even ticks; the replicator spends 160 FE a tick.
        assertEquals(List.of(150, 100), pipeTransferOverTwoTicks());
        // Two ticks at 160 FE each spend 320.
        assertEquals(5_000 - 320, replicator.getEnergyStorage().getEnergyStored());
        // The bar spans twice the max; action 0 counts up from its midpoint.
        assertEquals(200, replicator.getProgressBar().getMaxProgress());
        // 102 is the midpoint of 100 plus one for each of the two ticks. Compare 2 in the
        // off-switch test.
        assertEquals(102, replicator.getProgressBar().getProgress());
    }

    @Test
    void shareBiasChangesWhichTaskAReplicatorGets() {
        // A bare network that knows its replicators only by position.
        MatterNetwork network = new MatterNetwork();
        for (int i = 0; i < 4; i++) {
            network.getReplicators().add(new BlockPos(i, 0, 0));
        }
        var tasks = network.getTaskManager().getPendingTasks();
        tasks.put("a", new ReplicationTask("a", IReplicationTask.Mode.MULTIPLE));
        tasks.put("b", new ReplicationTask("b", IReplicationTask.Mode.MULTIPLE));
        tasks.put("c", new ReplicationTask("c", IReplicationTask.Mode.SINGLE));
        // "a" already holds replicators 0 and 1 before the third replicator asks for a task.
        tasks.get("a").acceptReplicator(new BlockPos(0, 0, 0));
        tasks.get("a").acceptReplicator(new BlockPos(1, 0, 0));
        BlockPos third = new BlockPos(2, 0, 0);

        // Bias 1: the 3 replicators left after the single task make 2 a multiple task; "a" is full.
        assertSame(tasks.get("b"), network.getTaskManager().findTaskForReplicator(third, network));
        RFWReplicationBridgeConfig.MULTI_TASK_WORKER_SHARE_BIAS.set(2.0D);
        // Bias 2 raises "a"'s share enough that it takes a third replicator. With the switch off,
        // Replication's own choice of "b" returns.
        assertSame(tasks.get("a"), network.getTaskManager().findTaskForReplicator(third, network));
        RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.set(false);
        assertSame(tasks.get("b"), network.getTaskManager().findTaskForReplicator(third, network));
    }

    @Test
    void masterSwitchOffLeavesReplicationsOwnBehaviour() {
        // The switch is set off first, so the higher values below must have no effect:
        // Replication's defaults of 10,000, 80 and 200 remain, the pipe passes 100 on both ticks,
        // and progress is 2.
        RFWReplicationBridgeConfig.ENABLE_REPLICATION_OVERRIDES.set(false);
        RFWReplicationBridgeConfig.REPLICATOR_POWER_SCALE.set(2.0D);
        RFWReplicationBridgeConfig.REPLICATOR_SPEED_MULTIPLIER.set(2.0D);
        RFWReplicationBridgeConfig.MATTER_PIPE_TRANSFER_SCALE.set(1.5D);

        ReplicatorBlockEntity replicator = replicatorOnAPipe();
        assertEquals(10_000, replicator.getEnergyStorage().getMaxEnergyStored());
        assertEquals(80, replicator.getPowerConsumption());
        assertEquals(200, replicator.getMaxProgress());
        assertEquals(List.of(100, 100), pipeTransferOverTwoTicks());
        assertEquals(200, replicator.getProgressBar().getMaxProgress());
        assertEquals(2, replicator.getProgressBar().getProgress());
    }
}
