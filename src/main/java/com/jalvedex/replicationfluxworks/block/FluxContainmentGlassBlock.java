package com.jalvedex.replicationfluxworks.block;

/**
 * The window of the Flux Matter Engine: a casing that the structure requires on the four
 * horizontal sides of its middle layer. It holds the same proxy block entity as the casing.
 */
public class FluxContainmentGlassBlock extends FluxEngineCasingBlock {
    public FluxContainmentGlassBlock(Properties properties) {
        super(properties);
    }
}
