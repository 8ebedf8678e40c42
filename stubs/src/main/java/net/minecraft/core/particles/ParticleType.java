// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /** With overrideLimiter, the type ignores the client's particle limits; the stand-in has none. */
    protected ParticleType(boolean overrideLimiter) {
    }
}
