/*
 * Registers two sound events whose resource location uses the same namespace and path as the
 * registry name. The sounds definition file must therefore have keys that match these paths.
 * createVariableRangeEvent makes how far each sound can be heard grow with the volume it is played
 * at, instead of using a fixed range.
 */
package com.jalvedex.replicationfluxworks.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWSounds{
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "replicationfluxworks");

	public static final DeferredHolder<SoundEvent, SoundEvent> FLUX_AMBIENT = SOUND_EVENTS.register("flux_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("replicationfluxworks", "flux_ambient")));

	public static final DeferredHolder<SoundEvent, SoundEvent> OPEN_FLUX = SOUND_EVENTS.register("open_flux", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("replicationfluxworks", "open_flux")));

	private RFWSounds(){
	}

	/**
	 * Until this is called on the mod event bus, both holders stay unbound and get() on them
	 * fails.
	 */
	public static void register(IEventBus bus){
		SOUND_EVENTS.register(bus);
	}
}
