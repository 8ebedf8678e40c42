/*
 * Client-side particle that drifts with no gravity or collision and slows each tick. It fades out
 * and shrinks toward its base size as it ages, tinted a random cyan-to-blue shade. The nested
 * Provider hands its shared sprite set to every particle it creates, and the particle picks its
 * animation frame from its age at spawn and on every tick.
 */
package com.jalvedex.replicationfluxworks.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class FluxMatterParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private final float baseScale;

    protected FluxMatterParticle(ClientLevel level, double x, double y, double z,
                                 double xd, double yd, double zd,
                                 SpriteSet spriteSet) {
        super(level, x, y, z, xd, yd, zd);

        this.spriteSet = spriteSet;

        this.friction = 0.94f;
        this.gravity = 0.0f;
        this.speedUpWhenYMotionIsBlocked = false;
        this.hasPhysics = false;

        this.xd = xd;
        this.yd = yd;
        this.zd = zd;

        // The base size falls in [0.18, 0.34). It is kept separately because tick rescales
        // quadSize from it on every tick.
        this.baseScale = 0.18f + level.random.nextFloat() * 0.16f;
        this.quadSize = this.baseScale;

        // The lifetime is 18 to 31 ticks, since nextInt(14) yields 0..13.
        this.lifetime = 18 + level.random.nextInt(14);

        this.alpha = 0.96f;

        // A single random value drives all three channels, so the shades stay within one hue
        // family. For example, variance 0.5 gives (0.35, 0.84, 0.975).
        float variance = level.random.nextFloat();
        float r = 0.30f + variance * 0.10f;
        float g = 0.78f + variance * 0.12f;
        float b = 0.95f + variance * 0.05f;
        this.setColor(r, g, Math.min(1.0f, b));

        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        super.tick();

        // This damping is applied on top of the 0.94 friction that the base tick applies. Together
        // they multiply velocity by about 0.893 each tick.
        this.xd *= 0.95;
        this.yd *= 0.95;
        this.zd *= 0.95;

        // life runs from 0 at spawn toward 1 at expiry. With base 0.2, age 0 gives alpha 1 and
        // size 0.27, and the halfway point gives alpha 0.5 and size 0.235.
        float life = (float) this.age / this.lifetime;

        this.alpha = Math.max(0.0f, 1.0f - life);
        this.quadSize = this.baseScale * (1.0f + 0.35f * (1.0f - life));

        this.setSpriteFromAge(this.spriteSet);
    }

    @Override
    public int getLightColor(float partialTick) {
        // Returns a fixed packed full-brightness value, so the particle glows regardless of world
        // light.
        return 240;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new FluxMatterParticle(level, x, y, z, xd, yd, zd, this.spriteSet);
        }
    }
}
