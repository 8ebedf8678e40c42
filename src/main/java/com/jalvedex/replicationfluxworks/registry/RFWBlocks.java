/*
 * Registers the three blocks that make up the engine structure, each with its map colour, hardness
 * and blast resistance, sound, and the rule that it needs the correct tool to drop. The glass and
 * the engine block turn off occlusion so that neighbouring faces still render next to them, and
 * the glass also forbids mob spawns on its surface. FluxMatterEngineStructure compares placed
 * blocks against these entries, and the block entity and item registers look them up through
 * get().
 */
package com.jalvedex.replicationfluxworks.registry;

import com.jalvedex.replicationfluxworks.block.FluxContainmentGlassBlock;
import com.jalvedex.replicationfluxworks.block.FluxEngineCasingBlock;
import com.jalvedex.replicationfluxworks.block.FluxMatterEngineAccessBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWBlocks{
	/**
	 * The namespace string has to match the one used by the other registers so that block items
	 * and block entity types resolve to these blocks.
	 */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("replicationfluxworks");

	/**
	 * In strength, the first value is hardness (mining time) and the second is blast resistance.
	 */
	public static final DeferredBlock<Block> FLUX_ENGINE_CASING = BLOCKS.register("flux_engine_casing", () -> new FluxEngineCasingBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(4.5F, 12.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));

	/**
	 * The spawn check always answers false, so no entity type can spawn on this block.
	 */
	public static final DeferredBlock<Block> FLUX_CONTAINMENT_GLASS = BLOCKS.register("flux_containment_glass", () -> new FluxContainmentGlassBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_CYAN).strength(3.0F, 9.0F).requiresCorrectToolForDrops().sound(SoundType.GLASS).noOcclusion().isValidSpawn((state, level, pos, entityType) -> false)));

	public static final DeferredBlock<Block> FLUX_MATTER_ENGINE = BLOCKS.register("flux_matter_engine", () -> new FluxMatterEngineAccessBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).strength(5.0F, 12.0F).requiresCorrectToolForDrops().sound(SoundType.METAL).noOcclusion()));

	private RFWBlocks(){
	}

	public static void register(IEventBus bus){
		BLOCKS.register(bus);
	}
}
