// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core.particles;

/** The game's own particles the mod spawns. */
public final class ParticleTypes {
    public static final SimpleParticleType END_ROD = new SimpleParticleType(false);
    public static final SimpleParticleType GLOW = new SimpleParticleType(false);
    public static final SimpleParticleType ENCHANT = new SimpleParticleType(false);
    public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType(false);
    public static final SimpleParticleType FIREWORK = new SimpleParticleType(false);
    public static final SimpleParticleType PORTAL = new SimpleParticleType(false);

    private ParticleTypes() {
    }
}
