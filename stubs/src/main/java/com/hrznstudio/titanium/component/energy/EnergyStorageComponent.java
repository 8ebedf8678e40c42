// Stand-in of Titanium's class; not the real one.
package com.hrznstudio.titanium.component.energy;

import net.neoforged.neoforge.energy.EnergyStorage;

/** A machine's energy buffer, drawn at (xPos, yPos) in its screen. */
public class EnergyStorageComponent<T> extends EnergyStorage {
    private final int xPos;
    private final int yPos;

    public EnergyStorageComponent(int maxStored, int xPos, int yPos) {
        super(maxStored);
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public int getX() {
        return xPos;
    }

    public int getY() {
        return yPos;
    }
}
