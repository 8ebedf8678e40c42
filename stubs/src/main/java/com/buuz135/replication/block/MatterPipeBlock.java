// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.block.tile.MatterPipeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MatterPipeBlock extends Block implements EntityBlock {
    /** Other mods add the blocks a pipe may connect to. */
    public static final List<Predicate<Block>> ALLOWED_CONNECTION_BLOCKS = new ArrayList<>();

    public MatterPipeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MatterPipeBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide || type != ReplicationRegistry.MATTER_PIPE_TYPE) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<MatterPipeBlockEntity>) (l, pos, s, pipe) -> pipe.serverTick(l, pos, s, pipe);
    }
}
