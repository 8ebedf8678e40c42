// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication;

import com.buuz135.replication.api.matter_fluid.IMatterHandler;
import com.buuz135.replication.block.MatterPipeBlock;
import com.buuz135.replication.block.ReplicatorBlock;
import com.buuz135.replication.block.tile.MatterPipeBlockEntity;
import com.buuz135.replication.block.tile.ReplicatorBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.capabilities.BlockCapability;

public final class ReplicationRegistry {
    public static final MatterPipeBlock MATTER_PIPE = new MatterPipeBlock(BlockBehaviour.Properties.of());
    public static final ReplicatorBlock REPLICATOR = new ReplicatorBlock(BlockBehaviour.Properties.of());
    public static final BlockEntityType<MatterPipeBlockEntity> MATTER_PIPE_TYPE =
            BlockEntityType.Builder.of(MatterPipeBlockEntity::new, MATTER_PIPE).build(null);
    public static final BlockEntityType<ReplicatorBlockEntity> REPLICATOR_TYPE =
            BlockEntityType.Builder.of(ReplicatorBlockEntity::new, REPLICATOR).build(null);

    private ReplicationRegistry() {
    }

    public static final class Capabilities {
        public static final BlockCapability<IMatterHandler, Direction> MATTER_HANDLER =
                BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("replication", "matter_handler"), IMatterHandler.class);

        private Capabilities() {
        }
    }
}
