// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.matter_fluid;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** What a block offers other blocks for moving matter: its tanks. */
public interface IMatterHandler {
    double fill(MatterStack resource, IFluidHandler.FluidAction action);

    MatterStack drain(double maxDrain, IFluidHandler.FluidAction action);
}
