// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api;

import java.util.function.Supplier;

public interface IMatterType {
    String getName();

    /** RGBA, each 0 to 1. */
    Supplier<float[]> getColor();
}
