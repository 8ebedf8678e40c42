// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/**
 * The client's copy of a level; it keeps the particles added to it and hands them to the particle engine,
 * and its tick also ticks the particles and the sounds.
 */
public class ClientLevel extends Level {
    public final List<AddedParticle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new AddedParticle(options, false, x, y, z, xd, yd, zd));
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }

    public void addAlwaysVisibleParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new AddedParticle(options, true, x, y, z, xd, yd, zd));
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }

    @Override
    public void tick() {
        super.tick();
        Minecraft.getInstance().particleEngine.tick();
        Minecraft.getInstance().getSoundManager().tick();
    }

    public record AddedParticle(ParticleOptions options, boolean alwaysVisible, double x, double y, double z,
                                double xd, double yd, double zd) {
    }
}
