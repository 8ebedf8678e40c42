// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.network;

import java.util.List;

import com.buuz135.replication.api.matter_fluid.IMatterTank;

/** A block that takes matter in through its tanks. */
public interface IMatterTanksConsumer {
    List<? extends IMatterTank> getTanks();
}
