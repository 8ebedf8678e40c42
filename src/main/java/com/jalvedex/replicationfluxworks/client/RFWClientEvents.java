/*
 * Registers, on the client side of the mod event bus, a sprite-set particle provider for the mod's
 * flux matter particle type so that type has something to render it.
 */
package com.jalvedex.replicationfluxworks.client;

import com.jalvedex.replicationfluxworks.client.particle.FluxMatterParticle;
import com.jalvedex.replicationfluxworks.registry.RFWParticles;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "replicationfluxworks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class RFWClientEvents {
    private RFWClientEvents() {
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Pairs the registered particle type with a provider factory that is given the type's
        // sprite set.
        event.registerSpriteSet(RFWParticles.FLUX_MATTER_PARTICLE.get(), FluxMatterParticle.Provider::new);
    }
}
