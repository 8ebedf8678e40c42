// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api;

import java.util.function.Supplier;

public enum MatterType implements IMatterType {
    EARTH("earth", 0.48F, 0.36F, 0.22F),
    NETHER("nether", 0.70F, 0.10F, 0.10F),
    ORGANIC("organic", 0.25F, 0.70F, 0.25F),
    ENDER("ender", 0.10F, 0.55F, 0.50F),
    METALLIC("metallic", 0.60F, 0.60F, 0.65F),
    PRECIOUS("precious", 0.95F, 0.80F, 0.20F),
    LIVING("living", 0.90F, 0.35F, 0.55F),
    QUANTUM("quantum", 0.55F, 0.40F, 1.00F);

    private final String name;
    private final float[] color;

    MatterType(String name, float r, float g, float b) {
        this.name = name;
        this.color = new float[] {r, g, b, 1.0F};
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Supplier<float[]> getColor() {
        return () -> color;
    }
}
