/*
 * Drives a particle display around an engine block entity, reading only its animation tick count,
 * its active flag and its center coordinates. tick runs seven spawners in a fixed sequence, and
 * each one gates itself on the active flag and on the tick count modulo some period, so the
 * pattern differs between active and idle and some layers appear only on even or rarer ticks.
 * Positions are sines and cosines of the tick count, so all motion follows from that count and the
 * class keeps no mutable state. Every particle is emitted through the block entity's vanilla and
 * flux spawn methods.
 */
package com.jalvedex.replicationfluxworks.client.fx;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;

public final class FluxMatterEngineClientEffects {
    /**
     * Horizontal distance, in blocks, from the engine center to the plane of each window lens
     * ring.
     */
    private static final double WINDOW_FACE = 1.30D;
    /**
     * Distance from center where each beam starts and where the emitter flashes appear; beams run
     * inward from here.
     */
    private static final double BEAM_OUTER = 2.40D;

    private FluxMatterEngineClientEffects() {
    }

    /**
     * Runs every spawner once per call; they share no state, so this order only sets the order
     * particles are queued, while each spawner applies its own active and tick-period gates.
     */
    public static void tick(FluxMatterEngineBlockEntity be) {
        spawnGyroRings(be);
        spawnWindowLenses(be);
        spawnExteriorBeamCannons(be);
        spawnVerticalVentColumns(be);
        spawnOrbitalAssemblies(be);
        spawnPulseEvent(be);
        spawnIdleField(be);
    }

    private static void spawnGyroRings(FluxMatterEngineBlockEntity be) {
        // Rings turn faster when active and the middle ring turns the other way; accentFlux
        // follows the active flag, so with 26 points and fluxEvery 5 the first ring puts flux at
        // indices 0, 5, 10, 15, 20 and 25 only while active.
        double t = be.getAnimationTicks();

        // Three tilted guide rings.
        spawnEllipticalRing(be, 1.95D, 1.30D, 26, t * (be.isActive() ? 0.055D : 0.020D), 28.0D, 12.0D, 0.0D,
                ParticleTypes.END_ROD, be.isActive(), 5);
        spawnEllipticalRing(be, 1.62D, 1.02D, 20, -t * (be.isActive() ? 0.045D : 0.015D), -18.0D, 58.0D, 14.0D,
                ParticleTypes.GLOW, be.isActive(), 6);
        spawnEllipticalRing(be, 1.18D, 0.74D, 16, t * (be.isActive() ? 0.085D : 0.025D), 70.0D, 0.0D, 35.0D,
                ParticleTypes.ENCHANT, be.isActive(), 4);
    }

    private static void spawnWindowLenses(FluxMatterEngineBlockEntity be) {
        // Runs on even ticks only, halving this layer's particle count.
        if (be.getAnimationTicks() % 2 != 0) {
            return;
        }

        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        Direction[] dirs = { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST };

        for (Direction dir : dirs) {
            double dx = dir.getStepX();
            double dz = dir.getStepZ();
            // Swapping the step components lays the ring flat on the face: NORTH (dx 0, dz -1)
            // gives tangent (-1, 0), an X-Y ring, and EAST (1, 0) gives (0, 1), a Z-Y ring.
            double tangentX = dz;
            double tangentZ = dx;
            double faceX = cx + dx * WINDOW_FACE;
            double faceZ = cz + dz * WINDOW_FACE;
            double spin = be.getAnimationTicks() * (be.isActive() ? 0.18D : 0.08D);

            // Layer two compact counter-rotating rings on each window face.
            for (int ring = 0; ring < 2; ring++) {
                double radius = ring == 0 ? 0.34D : 0.19D;
                int count = ring == 0 ? 10 : 6;
                // The inner ring turns backward at 1.2 times the outer ring's speed.
                double localSpin = spin * (ring == 0 ? 1.0D : -1.2D);
                for (int i = 0; i < count; i++) {
                    double a = localSpin + (Math.PI * 2.0D / count) * i;
                    double offA = Math.cos(a) * radius;
                    double offB = Math.sin(a) * radius;
                    double x = faceX + tangentX * offA;
                    double y = cy + offB;
                    double z = faceZ + tangentZ * offA;
                    be.spawnVanillaParticle(ParticleTypes.END_ROD, x, y, z, 0.0D, 0.0D, 0.0D);
                    // i % 3 picks outer points 0, 3, 6 and 9 of 10 for sparks and inner points 0
                    // and 3 of 6 for flux; both drift inward, against the face's step direction.
                    if (be.isActive() && ring == 0 && i % 3 == 0) {
                        be.spawnVanillaParticle(ParticleTypes.ELECTRIC_SPARK, x, y, z, -dx * 0.010D, 0.0D, -dz * 0.010D);
                    }
                    if (be.isActive() && ring == 1 && i % 3 == 0) {
                        be.spawnFluxParticle(x, y, z, -dx * 0.006D, 0.0D, -dz * 0.006D);
                    }
                }
            }
        }
    }

    private static void spawnExteriorBeamCannons(FluxMatterEngineBlockEntity be) {
        // Beams show only while active on even ticks, so the % 8 check below passes on every
        // fourth tick that gets this far.
        if (!be.isActive() || be.getAnimationTicks() % 2 != 0) {
            return;
        }

        spawnBeamLine(be, Direction.NORTH, BEAM_OUTER, 0.30D, 11);
        spawnBeamLine(be, Direction.SOUTH, BEAM_OUTER, 0.30D, 11);
        spawnBeamLine(be, Direction.EAST, BEAM_OUTER, 0.30D, 11);
        spawnBeamLine(be, Direction.WEST, BEAM_OUTER, 0.30D, 11);

        // Subtle flashes at the beam emitters.
        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        // Each flash sits at the outer beam end on one horizontal axis and moves outward along it.
        if (be.getAnimationTicks() % 8 == 0) {
            be.spawnVanillaParticle(ParticleTypes.FIREWORK, cx + BEAM_OUTER, cy, cz, 0.05D, 0.0D, 0.0D);
            be.spawnVanillaParticle(ParticleTypes.FIREWORK, cx - BEAM_OUTER, cy, cz, -0.05D, 0.0D, 0.0D);
            be.spawnVanillaParticle(ParticleTypes.FIREWORK, cx, cy, cz + BEAM_OUTER, 0.0D, 0.0D, 0.05D);
            be.spawnVanillaParticle(ParticleTypes.FIREWORK, cx, cy, cz - BEAM_OUTER, 0.0D, 0.0D, -0.05D);
        }
    }

    private static void spawnVerticalVentColumns(FluxMatterEngineBlockEntity be) {
        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        // Vent outlets sit 1.56 blocks above and below center, and their particles move away from
        // center vertically.
        double top = cy + 1.56D;
        double bottom = cy - 1.56D;

        if (be.isActive()) {
            for (int i = 0; i < 8; i++) {
                // Eight points 45 degrees apart rotate at 0.10 radians per tick; odd indices sit
                // at radius 0.21, even ones at 0.16, and only the four even ones add a glow pair.
                double a = be.getAnimationTicks() * 0.10D + (Math.PI * 0.25D) * i;
                double r = 0.16D + (i % 2) * 0.05D;
                double x = cx + Math.cos(a) * r;
                double z = cz + Math.sin(a) * r;
                be.spawnVanillaParticle(ParticleTypes.END_ROD, x, top, z, 0.0D, 0.045D, 0.0D);
                be.spawnVanillaParticle(ParticleTypes.END_ROD, x, bottom, z, 0.0D, -0.045D, 0.0D);
                if (i % 2 == 0) {
                    be.spawnVanillaParticle(ParticleTypes.GLOW, x, top, z, 0.0D, 0.010D, 0.0D);
                    be.spawnVanillaParticle(ParticleTypes.GLOW, x, bottom, z, 0.0D, -0.010D, 0.0D);
                }
            }
            if (be.getAnimationTicks() % 6 == 0) {
                be.spawnFluxParticle(cx, top, cz, 0.0D, 0.020D, 0.0D);
                be.spawnFluxParticle(cx, bottom, cz, 0.0D, -0.020D, 0.0D);
            }
        } else if (be.getAnimationTicks() % 12 == 0) {
            be.spawnVanillaParticle(ParticleTypes.GLOW, cx, top, cz, 0.0D, 0.003D, 0.0D);
            be.spawnVanillaParticle(ParticleTypes.GLOW, cx, bottom, cz, 0.0D, -0.003D, 0.0D);
        }
    }

    private static void spawnOrbitalAssemblies(FluxMatterEngineBlockEntity be) {
        if (!be.isActive()) {
            return;
        }

        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        double t = be.getAnimationTicks();

        for (int i = 0; i < 4; i++) {
            // Four orbitals 90 degrees apart circle at radius 2.02; y uses twice the angle, so
            // each bobs up to 0.28 above and below center twice per revolution.
            double base = t * 0.045D + (Math.PI * 0.5D) * i;
            double ox = cx + Math.cos(base) * 2.02D;
            double oz = cz + Math.sin(base) * 2.02D;
            double oy = cy + Math.sin(base * 2.0D) * 0.28D;
            be.spawnVanillaParticle(ParticleTypes.GLOW, ox, oy, oz, 0.0D, 0.0D, 0.0D);

            // Tiny satellite cluster around each orbital.
            for (int j = 0; j < 4; j++) {
                double local = -t * 0.16D + (Math.PI * 0.5D) * j;
                double px = ox + Math.cos(local) * 0.16D;
                double py = oy + Math.sin(local) * 0.16D;
                // z stays fixed, so each satellite circle stands in the X-Y plane, turning against
                // the orbit direction at 0.16 radians per tick.
                double pz = oz;
                be.spawnVanillaParticle(ParticleTypes.ENCHANT, px, py, pz, 0.0D, 0.0D, 0.0D);
            }

            // Flux marks only orbitals 0 and 2, on ticks divisible by 4.
            if (i % 2 == 0 && be.getAnimationTicks() % 4 == 0) {
                be.spawnFluxParticle(ox, oy, oz, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    private static void spawnPulseEvent(FluxMatterEngineBlockEntity be) {
        if (!be.isActive()) {
            return;
        }

        // |sin(ticks*0.16)| peaks every π/0.16, about 19.6 ticks; requiring at least 0.992 keeps
        // only ticks within about 0.13 radians of a peak, making the burst brief and periodic.
        double pulse = Math.abs(Math.sin(be.getAnimationTicks() * 0.16D));
        if (pulse < 0.992D) {
            return;
        }

        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        for (int i = 0; i < 20; i++) {
            // π/10 steps over 20 indices cover a full circle, so portal particles spread in a flat
            // horizontal ring at speed 0.08; indices 0, 4, 8, 12 and 16 add five fireworks at 60%
            // of that speed.
            double a = (Math.PI / 10.0D) * i;
            double vx = Math.cos(a) * 0.08D;
            double vz = Math.sin(a) * 0.08D;
            be.spawnVanillaParticle(ParticleTypes.PORTAL, cx, cy, cz, vx, 0.0D, vz);
            if (i % 4 == 0) {
                be.spawnVanillaParticle(ParticleTypes.FIREWORK, cx, cy, cz, vx * 0.6D, 0.0D, vz * 0.6D);
            }
        }

        // Scatter a few flux particles in random directions.
        for (int i = 0; i < 6; i++) {
            // Each component falls in [-0.04, 0.04), drawn from the level's random source.
            double vx = (be.getLevel().random.nextDouble() - 0.5D) * 0.08D;
            double vy = (be.getLevel().random.nextDouble() - 0.5D) * 0.08D;
            double vz = (be.getLevel().random.nextDouble() - 0.5D) * 0.08D;
            be.spawnFluxParticle(cx, cy, cz, vx, vy, vz);
        }
    }

    private static void spawnIdleField(FluxMatterEngineBlockEntity be) {
        // Runs only while idle, once every 10 ticks.
        if (be.isActive() || be.getAnimationTicks() % 10 != 0) {
            return;
        }

        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        for (int i = 0; i < 6; i++) {
            // Six glows 60 degrees apart at radius 1.28 creep round at 0.03 radians per tick with
            // a vertical ripple of 0.04.
            double a = be.getAnimationTicks() * 0.03D + (Math.PI / 3.0D) * i;
            double x = cx + Math.cos(a) * 1.28D;
            double z = cz + Math.sin(a) * 1.28D;
            double y = cy + Math.sin(a * 2.0D) * 0.04D;
            be.spawnVanillaParticle(ParticleTypes.GLOW, x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Spaces count particles evenly from startOffset to endOffset along the direction; with 2.40,
     * 0.30 and 11, t steps by 0.1 and offsets run 2.40, 2.19 down to 0.30, all moving against the
     * direction, which is toward center here.
     */
    private static void spawnBeamLine(FluxMatterEngineBlockEntity be, Direction direction, double startOffset, double endOffset, int count) {
        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        double dx = direction.getStepX();
        double dy = direction.getStepY();
        double dz = direction.getStepZ();

        for (int i = 0; i < count; i++) {
            // The count <= 1 guard avoids dividing by zero, placing a lone particle at
            // startOffset.
            double t = count <= 1 ? 0.0D : (double) i / (count - 1);
            double offset = startOffset + (endOffset - startOffset) * t;
            double px = cx + dx * offset;
            double py = cy + dy * offset;
            double pz = cz + dz * offset;
            be.spawnVanillaParticle(ParticleTypes.END_ROD, px, py, pz, -dx * 0.028D, -dy * 0.028D, -dz * 0.028D);
            // Accents fall at the middle and second-to-last index; for count 11 that is i 5 at
            // offset 1.35 and i 9 at offset 0.51.
            if (i == count / 2 || i == count - 2) {
                be.spawnVanillaParticle(ParticleTypes.GLOW, px, py, pz, 0.0D, 0.0D, 0.0D);
                be.spawnFluxParticle(px, py, pz, -dx * 0.010D, -dy * 0.010D, -dz * 0.010D);
            }
        }
    }

    /**
     * Places points evenly on a horizontal ellipse, then rotates each about X, then Y, then Z;
     * precession adds 0.008 radians per tick to the Y tilt so every ring slowly wobbles.
     */
    private static void spawnEllipticalRing(FluxMatterEngineBlockEntity be, double radiusX, double radiusZ, int points, double spin,
                                            double tiltXDeg, double tiltYDeg, double tiltZDeg, ParticleOptions particle,
                                            boolean accentFlux, int fluxEvery) {
        double cx = be.centerX();
        double cy = be.centerY();
        double cz = be.centerZ();
        double tiltX = Math.toRadians(tiltXDeg);
        double tiltY = Math.toRadians(tiltYDeg);
        double tiltZ = Math.toRadians(tiltZDeg);
        double precession = be.getAnimationTicks() * 0.008D;
        tiltY += precession;

        for (int i = 0; i < points; i++) {
            double a = spin + (Math.PI * 2.0D / points) * i;
            double x = Math.cos(a) * radiusX;
            double y = 0.0D;
            double z = Math.sin(a) * radiusZ;

            // Rotation about X mixes y and z; since y starts at 0 it only lifts the ellipse's z
            // extent out of the horizontal plane.
            double y1 = y * Math.cos(tiltX) - z * Math.sin(tiltX);
            double z1 = y * Math.sin(tiltX) + z * Math.cos(tiltX);
            double x1 = x;

            double x2 = x1 * Math.cos(tiltY) + z1 * Math.sin(tiltY);
            double z2 = -x1 * Math.sin(tiltY) + z1 * Math.cos(tiltY);

            // The Z rotation uses y1 because the Y rotation leaves y unchanged, while z2 is
            // already the final z.
            double x3 = x2 * Math.cos(tiltZ) - y1 * Math.sin(tiltZ);
            double y3 = x2 * Math.sin(tiltZ) + y1 * Math.cos(tiltZ);

            double px = cx + x3;
            double py = cy + y3;
            double pz = cz + z2;
            be.spawnVanillaParticle(particle, px, py, pz, 0.0D, 0.0D, 0.0D);
            // fluxEvery must be nonzero whenever accentFlux is true or the modulo throws; when
            // accentFlux is false the modulo is never evaluated.
            if (accentFlux && i % fluxEvery == 0) {
                be.spawnFluxParticle(px, py, pz, 0.0D, 0.0D, 0.0D);
            }
        }
    }

}
