// Stand-in of Titanium's class; not the real one.
package com.hrznstudio.titanium.component.energy;

import net.neoforged.neoforge.energy.EnergyStorage;

/** A machine's energy buffer, drawn at (xPos, yPos) in its screen. */
public class EnergyStorageComponent<T> extends EnergyStorage {
    public EnergyStorageComponent(int maxStored, int xPos, int yPos) {
        super(maxStored);
    }
}
