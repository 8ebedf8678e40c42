// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core.particles;

/** A particle type that needs no options: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public SimpleParticleType getType() {
        return this;
    }
}
