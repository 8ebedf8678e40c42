/*
 * Registers two block entity types under the replicationfluxworks namespace: one for the engine
 * block and one shared by the casing and glass blocks. The suppliers call RFWBlocks' get(), so
 * they may only run once the blocks have been registered. register must be given the mod event
 * bus, or neither type is ever created.
 */
package com.jalvedex.replicationfluxworks.registry;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.blockentity.FluxProxyBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWBlockEntities{
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "replicationfluxworks");

	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FluxMatterEngineBlockEntity>> FLUX_MATTER_ENGINE = BLOCK_ENTITY_TYPES.register("flux_matter_engine", () -> BlockEntityType.Builder.of(FluxMatterEngineBlockEntity::new, RFWBlocks.FLUX_MATTER_ENGINE.get()).build(null));

	/**
	 * One proxy type serves two block kinds, so every block that creates this entity has to be
	 * listed here as a valid block for it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FluxProxyBlockEntity>> FLUX_PROXY = BLOCK_ENTITY_TYPES.register("flux_proxy", () -> BlockEntityType.Builder.of(FluxProxyBlockEntity::new, RFWBlocks.FLUX_ENGINE_CASING.get(), RFWBlocks.FLUX_CONTAINMENT_GLASS.get()).build(null));

	private RFWBlockEntities(){
	}

	/**
	 * Entries are only created when the bus fires the registry event.
	 */
	public static void register(IEventBus bus){
		BLOCK_ENTITY_TYPES.register(bus);
	}
}
