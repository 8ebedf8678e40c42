/*
 * Registers the items: a block item for each of the three structure blocks, a catalyst item, and
 * five upgrade items that each carry a different UpgradeTier. Each block item uses the same
 * registry name as its block and wraps it through get() inside a supplier, so the blocks must be
 * registered before these suppliers run. RFWCreativeTabs lists these holders, and its icon uses
 * the engine's block item.
 */
package com.jalvedex.replicationfluxworks.registry;

import com.jalvedex.replicationfluxworks.item.FluxUpgradeItem;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.item.UpgradeTier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWItems{
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("replicationfluxworks");

	/**
	 * Placing any of these three block items puts the matching block from RFWBlocks into the
	 * world, which is what FluxMatterEngineStructure looks for.
	 */
	public static final DeferredHolder<Item, Item> FLUX_ENGINE_CASING = ITEMS.register("flux_engine_casing", () -> new BlockItem(RFWBlocks.FLUX_ENGINE_CASING.get(), new Item.Properties()));
	public static final DeferredHolder<Item, Item> FLUX_CONTAINMENT_GLASS = ITEMS.register("flux_containment_glass", () -> new BlockItem(RFWBlocks.FLUX_CONTAINMENT_GLASS.get(), new Item.Properties()));
	public static final DeferredHolder<Item, Item> FLUX_MATTER_ENGINE = ITEMS.register("flux_matter_engine", () -> new BlockItem(RFWBlocks.FLUX_MATTER_ENGINE.get(), new Item.Properties()));

	public static final DeferredHolder<Item, Item> MATTER_CATALYST = ITEMS.register("matter_catalyst", () -> new MatterCatalystItem(new Item.Properties()));

	/**
	 * The five upgrade items share one item class and differ only in the tier passed in, from
	 * TIER_1 here up to TIER_5 for the quantum stability core, so swapping a tier changes which
	 * module behaves as which tier.
	 */
	public static final DeferredHolder<Item, Item> FLUX_EFFICIENCY_MODULE = ITEMS.register("flux_efficiency_module", () -> new FluxUpgradeItem(UpgradeTier.TIER_1, new Item.Properties()));
	public static final DeferredHolder<Item, Item> FLUX_ACCELERATION_MODULE = ITEMS.register("flux_acceleration_module", () -> new FluxUpgradeItem(UpgradeTier.TIER_2, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATTER_AMPLIFICATION_MODULE = ITEMS.register("matter_amplification_module", () -> new FluxUpgradeItem(UpgradeTier.TIER_3, new Item.Properties()));
	public static final DeferredHolder<Item, Item> CAPACITOR_EXPANSION_MATRIX = ITEMS.register("capacitor_expansion_matrix", () -> new FluxUpgradeItem(UpgradeTier.TIER_4, new Item.Properties()));
	public static final DeferredHolder<Item, Item> QUANTUM_STABILITY_CORE = ITEMS.register("quantum_stability_core", () -> new FluxUpgradeItem(UpgradeTier.TIER_5, new Item.Properties()));

	private RFWItems(){
	}

	public static void register(IEventBus bus){
		ITEMS.register(bus);
	}
}
