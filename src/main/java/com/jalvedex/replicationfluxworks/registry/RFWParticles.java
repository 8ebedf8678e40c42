/*
 * Registers one simple particle type with no options. Passing false leaves it subject to the
 * client's usual particle limit instead of always being shown. register attaches the register to
 * the mod event bus.
 */
package com.jalvedex.replicationfluxworks.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RFWParticles{
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "replicationfluxworks");

	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FLUX_MATTER_PARTICLE = PARTICLE_TYPES.register("flux_matter_particle", () -> new SimpleParticleType(false));

	private RFWParticles(){
	}

	public static void register(IEventBus bus){
		PARTICLE_TYPES.register(bus);
	}
}
