// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.matter_fluid;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** What a block offers other blocks for moving matter: a number of tanks. */
public interface IMatterHandler {
    int getTanks();

    MatterStack getMatterInTank(int tank);

    int getTankCapacity(int tank);

    double fill(MatterStack resource, IFluidHandler.FluidAction action);

    MatterStack drain(double maxDrain, IFluidHandler.FluidAction action);
}
