package com.jalvedex.replicationfluxworks.util;

import net.neoforged.neoforge.energy.EnergyStorage;

/**
 * The engine's energy buffer. It receives at most perTick FE a call and gives none out through
 * extractEnergy; the engine itself spends it through consumeEnergy.
 */
public class FluxworksEnergyStorage extends EnergyStorage {
    public FluxworksEnergyStorage(int capacity, int perTick) {
        super(capacity, perTick, 0);
    }

    /**
     * Takes up to max FE and returns what was taken. With simulate, nothing changes.
     */
    public int consumeEnergy(int max, boolean simulate) {
        int taken = Math.max(0, Math.min(energy, max));
        if (!simulate) {
            energy -= taken;
        }
        return taken;
    }

    /**
     * Used when loading and syncing. The value is kept within 0 and the capacity.
     */
    public void setStoredEnergy(int value) {
        energy = Math.max(0, Math.min(capacity, value));
    }
}
