package com.jalvedex.replicationfluxworks.block;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWBlockEntities;
import com.jalvedex.replicationfluxworks.registry.RFWSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The controller at the centre of the multiblock. It holds the engine's block entity, opens its
 * menu and drops its catalyst and upgrade when broken.
 */
public class FluxMatterEngineAccessBlock extends Block implements EntityBlock {
    public FluxMatterEngineAccessBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FluxMatterEngineBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Both sides tick: the server does the work, the client runs effects and sound.
        if (type != RFWBlockEntities.FLUX_MATTER_ENGINE.get()) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<FluxMatterEngineBlockEntity>) FluxMatterEngineBlockEntity::tickStatic;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof FluxMatterEngineBlockEntity engine) {
            // The position is written for the client menu, which finds the engine by it.
            player.openMenu(engine.getMenuProviderForInteraction(), pos);
            level.playSound(null, pos, RFWSounds.OPEN_FLUX.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real block change drops the items; the block entity is still there to read.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FluxMatterEngineBlockEntity engine) {
            engine.dropContents();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
