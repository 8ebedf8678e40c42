package com.jalvedex.replicationfluxworks.block;

import com.jalvedex.replicationfluxworks.blockentity.FluxProxyBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Structure block of the Flux Matter Engine. Its proxy block entity forwards energy and matter to
 * the engine of the structure it belongs to.
 */
public class FluxEngineCasingBlock extends Block implements EntityBlock {
    public FluxEngineCasingBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FluxProxyBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server manages the proxy's network membership.
        if (level.isClientSide || type != RFWBlockEntities.FLUX_PROXY.get()) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<FluxProxyBlockEntity>) FluxProxyBlockEntity::tickStatic;
    }
}
