/*
 * Tests the engine's client-side effects in client levels: its particles, its looping hum and the
 * life of each flux particle. clientWithEngine builds a formed engine, syncs only its active flag
 * through the update tag, and places the player 3 blocks south of it. Ticking the level then runs
 * the engine's client ticker. Configs are reset after each test because one test turns world
 * particles off.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.client.particle.FluxMatterParticle;
import com.jalvedex.replicationfluxworks.registry.RFWParticles;
import com.jalvedex.replicationfluxworks.registry.RFWSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientEffectsTest {
    private final Minecraft minecraft = Minecraft.getInstance();

    @AfterEach
    void resetConfigs() {
        Game.resetConfigs();
    }

    /** A client level holding a formed engine at center, synced as active or idle, with the player 3 blocks away. */
    private ClientLevel clientWithEngine(BlockPos center, boolean active) {
        ClientLevel level = new ClientLevel();
        Game.build(level, center);
        CompoundTag synced = new CompoundTag();
        // The update tag carries only the Active flag, which switches the client engine between
        // its active and idle effects.
        synced.putBoolean("Active", active);
        ((FluxMatterEngineBlockEntity) level.getBlockEntity(center)).handleUpdateTag(synced, level.registryAccess());
        minecraft.level = level;
        minecraft.player = new LocalPlayer(level, center.getX() + 0.5D, center.getY(), center.getZ() + 3.5D);
        return level;
    }

    private static int particlesOver20Ticks(ClientLevel level) {
        for (int i = 0; i < 20; i++) {
            level.tick();
        }
        // Returns how many particles the level holds after the 20 ticks, which the tests compare
        // across engines.
        return level.particles.size();
    }

    /** The engine hums playing now, checked to be exactly one. */
    private List<AbstractTickableSoundInstance> hums() {
        var hums = minecraft.getSoundManager().getPlaying().stream()
                .filter(sound -> sound.getLocation().equals(RFWSounds.FLUX_AMBIENT.get().getLocation())).toList();
        // The test fails unless exactly one hum is playing, so a duplicate hum would be caught.
        assertEquals(1, hums.size());
        return hums;
    }

    @Test
    void activeEngineSpawnsParticlesAndOneHumThatStopsOutOfRange() {
        ClientLevel level = clientWithEngine(new BlockPos(100, 64, 0), true);
        int active = particlesOver20Ticks(level);
        assertTrue(level.particles.stream().anyMatch(p -> p.options() == RFWParticles.FLUX_MATTER_PARTICLE.get()));

        assertTrue(hums().get(0).getVolume() > 0.01F);

        // Leaving the world drops every sound without stopping it; the engine starts its hum again.
        minecraft.getSoundManager().stop();
        // One tick after the sound manager drops everything, the engine must have exactly one hum
        // playing again.
        level.tick();
        var hums = hums();

        // Setting z to 40 puts the player 40 blocks from the engine at z = 0. One tick later, the
        // hum the engine restarted must report itself stopped.
        minecraft.player.setPos(100.5D, 64.0D, 40.0D);
        level.tick();
        assertTrue(((AbstractTickableSoundInstance) hums.get(0)).isStopped());

        int idle = particlesOver20Ticks(clientWithEngine(new BlockPos(200, 64, 0), false));
        // An idle engine still emits particles, but fewer than an active one over the same 20
        // ticks.
        assertTrue(idle > 0 && idle < active, idle + " idle, " + active + " active");

        RFWClientConfig.ENABLE_WORLD_PARTICLES.set(false);
        // With the world particle config off, even an active engine spawns no particles.
        assertEquals(0, particlesOver20Ticks(clientWithEngine(new BlockPos(300, 64, 0), true)));
    }

    @Test
    void activeEnginesFluxParticlesFadeShrinkAndAreDroppedAfterTheirLife() {
        ClientLevel level = clientWithEngine(new BlockPos(400, 64, 0), true);
        List<Particle> live = minecraft.particleEngine.particles;
        List<Particle> earlier = List.copyOf(live);
        FluxMatterParticle particle = null;
        // Ticks for up to 20 ticks until a particle appears that was not in the snapshot taken
        // before.
        for (int i = 0; particle == null && i < 20; i++) {
            level.tick();
            particle = (FluxMatterParticle) live.stream().filter(p -> !earlier.contains(p)).findFirst().orElse(null);
        }
        float alpha = particle.getAlpha();
        float size = particle.getQuadSize(0.0F);
        level.tick();
        // After one tick, the new particle's alpha and quad size must both have dropped.
        assertTrue(particle.getAlpha() < alpha && particle.getQuadSize(0.0F) < size);
        assertEquals("particle/flux_matter_particle", particle.getSprite().name().getPath());
        // By the end of these 40 ticks the particle's life is over, and the particle engine's list
        // no longer holds it.
        for (int i = 0; i < 40; i++) {
            level.tick();
        }
        assertFalse(live.contains(particle));
    }
}
