/*
 * Registers the engine's menu type with a factory that calls the FluxMatterEngineMenu constructor.
 * The NeoForge extension form passes that constructor a buffer on the client, so the server can
 * send extra data when it opens the menu. register must be given the mod event bus.
 */
package com.jalvedex.replicationfluxworks.registry;

import com.jalvedex.replicationfluxworks.menu.FluxMatterEngineMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWMenus{
	public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(BuiltInRegistries.MENU, "replicationfluxworks");

	public static final DeferredHolder<MenuType<?>, MenuType<FluxMatterEngineMenu>> FLUX_MATTER_ENGINE_MENU = MENU_TYPES.register("flux_matter_engine", () -> IMenuTypeExtension.create(FluxMatterEngineMenu::new));

	private RFWMenus(){
	}

	public static void register(IEventBus bus){
		MENU_TYPES.register(bus);
	}
}
