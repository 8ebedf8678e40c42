/*
 * Checks whether the 3x3x3 cube around a centre block forms a complete engine, and finds that
 * centre from any block near it. The centre must be the engine block, the four horizontal
 * neighbours at the centre's height must be containment glass, and the other 22 positions,
 * including the blocks directly above and below the centre, must be casing. findController tries
 * each position around a given block as the centre and calls validate on it. findControllerEntity
 * then turns the centre it finds into the engine's block entity.
 */
package com.jalvedex.replicationfluxworks.multiblock;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class FluxMatterEngineStructure{
	private FluxMatterEngineStructure(){
	}

	/**
	 * Takes an offset from the centre, not a world position; e.g. (1,0,0) is a window, (0,1,0)
	 * fails because its Y is not 0, and (1,0,1) fails because the X and Z distances add up to 2.
	 */
	public static boolean isSideWindowOffset(BlockPos relative){
		return relative.getY() == 0 && Math.abs(relative.getX()) + Math.abs(relative.getZ()) == 1;
	}

	/**
	 * Loops over X, then Y, then Z, and returns false at the first block that does not match, so
	 * an incomplete structure can stop after reading a single block.
	 */
	public static boolean validate(Level level, BlockPos center){
		for(int x = -1; x <= 1; x++){
			for(int y = -1; y <= 1; y++){
				for(int z = -1; z <= 1; z++){
					BlockPos pos = center.offset(x, y, z);
					BlockPos relative = new BlockPos(x, y, z);
					// The offset is used to pick which block the position needs, while pos is the
					// world position whose block state is read.
					if(relative.equals(BlockPos.ZERO)){
						if(!level.getBlockState(pos).is(RFWBlocks.FLUX_MATTER_ENGINE.get())){
							return false;
						}
					} else if(isSideWindowOffset(relative)){
						if(!level.getBlockState(pos).is(RFWBlocks.FLUX_CONTAINMENT_GLASS.get())){
							return false;
						}
					} else if(!level.getBlockState(pos).is(RFWBlocks.FLUX_ENGINE_CASING.get())){
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Every part of a valid cube is at most one block from its centre on each axis, so scanning
	 * the 27 positions around any part will reach the centre; the first match in scan order,
	 * starting at (-1,-1,-1), is returned.
	 */
	public static Optional<BlockPos> findController(Level level, BlockPos origin){
		for(int x = -1; x <= 1; x++){
			for(int y = -1; y <= 1; y++){
				for(int z = -1; z <= 1; z++){
					BlockPos candidate = origin.offset(x, y, z);
					// The cheap single block check runs first, so the 27 block reads in validate
					// happen only for positions that hold an engine block.
					if(level.getBlockState(candidate).is(RFWBlocks.FLUX_MATTER_ENGINE.get()) && validate(level, candidate)){
						return Optional.of(candidate);
					}
				}
			}
		}
		return Optional.empty();
	}

	/**
	 * Yields empty if no valid centre is found, if the centre has no block entity (a null from map
	 * becomes empty), or if the entity is of another class.
	 */
	public static Optional<FluxMatterEngineBlockEntity> findControllerEntity(Level level, BlockPos origin){
		return findController(level, origin).map(level::getBlockEntity).filter(FluxMatterEngineBlockEntity.class::isInstance).map(FluxMatterEngineBlockEntity.class::cast);
	}
}
