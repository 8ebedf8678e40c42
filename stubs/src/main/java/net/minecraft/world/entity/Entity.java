// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    protected Level level;
    private double x;
    private double y;
    private double z;

    /**
     * Unlike Minecraft, built from a level and a position, with no EntityType.
     */
    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
}
