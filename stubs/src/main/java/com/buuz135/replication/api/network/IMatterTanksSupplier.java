// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.network;

import java.util.List;

import com.buuz135.replication.api.matter_fluid.IMatterTank;

/** A block the matter network may take matter from, highest priority first. */
public interface IMatterTanksSupplier {
    List<? extends IMatterTank> getTanks();

    int getPriority();
}
