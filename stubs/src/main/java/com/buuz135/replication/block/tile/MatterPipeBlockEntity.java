// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.block.tile;

import com.buuz135.replication.ReplicationConfig;
import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.network.MatterNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/** A pipe: it joins the network of a neighbouring pipe, or starts one, and powers the blocks around it. */
public class MatterPipeBlockEntity extends BlockEntity {
    private MatterNetwork network;

    public MatterPipeBlockEntity(BlockPos pos, BlockState state) {
        super(ReplicationRegistry.MATTER_PIPE_TYPE, pos, state);
    }

    public MatterNetwork getNetwork() {
        return network;
    }

    @Override
    public void onLoad() {
        for (Direction direction : Direction.values()) {
            if (level.getBlockEntity(worldPosition.relative(direction)) instanceof MatterPipeBlockEntity pipe && pipe.network != null) {
                network = pipe.network;
                return;
            }
        }
        network = new MatterNetwork();
    }

    /** Sends up to POWER_TRANSFER FE from the network to each neighbouring block that takes energy and is not a pipe. */
    public void serverTick(Level level, BlockPos pos, BlockState state, MatterPipeBlockEntity blockEntity) {
        for (Direction direction : Direction.values()) {
            BlockPos target = pos.relative(direction);
            IEnergyStorage storage = level.getCapability(Capabilities.EnergyStorage.BLOCK, target, direction.getOpposite());
            if (storage == null || level.getBlockEntity(target) instanceof MatterPipeBlockEntity) {
                continue;
            }
            int offered = network.getEnergyStorage().extractEnergy(ReplicationConfig.MatterPipe.POWER_TRANSFER, true);
            network.getEnergyStorage().extractEnergy(storage.receiveEnergy(offered, false), false);
        }
    }
}
