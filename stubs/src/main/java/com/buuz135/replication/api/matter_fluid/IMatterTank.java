// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.matter_fluid;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public interface IMatterTank {
    MatterStack getMatter();

    double getMatterAmount();

    int getCapacity();

    /** Returns how much of the stack was (or would be) taken in. */
    double fill(MatterStack resource, IFluidHandler.FluidAction action);

    MatterStack drain(double maxDrain, IFluidHandler.FluidAction action);
}
