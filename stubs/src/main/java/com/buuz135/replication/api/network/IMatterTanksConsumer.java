// Small working replacement of the Replication mod's class, for building and testing this mod without it; not the real class.
package com.buuz135.replication.api.network;

import java.util.List;

import com.buuz135.replication.api.matter_fluid.IMatterTank;

/** A block that takes matter in through its tanks. */
public interface IMatterTanksConsumer {
    List<? extends IMatterTank> getTanks();
}
