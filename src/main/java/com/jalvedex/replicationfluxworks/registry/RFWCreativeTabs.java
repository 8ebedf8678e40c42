package com.jalvedex.replicationfluxworks.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWCreativeTabs{
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "replicationfluxworks");

	/**
	 * Adds a single creative tab whose title comes from a translation key and whose icon is the
	 * engine item. The icon is built lazily inside a supplier, because the item registry is filled
	 * only after this holder is declared. The display callback lists the items in the order
	 * written, so reordering these lines reorders the tab. Every item used here comes from
	 * RFWItems, so that register must also be attached to the bus or get() will fail.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.replicationfluxworks.main")).icon(() -> new ItemStack(RFWItems.FLUX_MATTER_ENGINE.get())).displayItems((parameters, output) -> {
		output.accept(RFWItems.FLUX_MATTER_ENGINE.get());
		output.accept(RFWItems.FLUX_ENGINE_CASING.get());
		output.accept(RFWItems.FLUX_CONTAINMENT_GLASS.get());
		output.accept(RFWItems.MATTER_CATALYST.get());
		output.accept(RFWItems.FLUX_EFFICIENCY_MODULE.get());
		output.accept(RFWItems.FLUX_ACCELERATION_MODULE.get());
		output.accept(RFWItems.MATTER_AMPLIFICATION_MODULE.get());
		output.accept(RFWItems.CAPACITOR_EXPANSION_MATRIX.get());
		output.accept(RFWItems.QUANTUM_STABILITY_CORE.get());
	}).build());

	private RFWCreativeTabs(){
	}

	/**
	 * Without this call the tab is never added to the game.
	 */
	public static void register(IEventBus bus){
		TABS.register(bus);
	}
}
