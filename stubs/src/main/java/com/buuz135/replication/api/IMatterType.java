// Small working replacement of the Replication mod's class, for building and testing this mod without it; not the real class.
package com.buuz135.replication.api;

import java.util.function.Supplier;

public interface IMatterType {
    String getName();

    /** RGBA, each 0 to 1. */
    Supplier<float[]> getColor();
}
