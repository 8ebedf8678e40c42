/*
 * Builds a client-side ModConfigSpec with two on/off switches under a "visuals" section; the
 * static block fills the value fields and then freezes them into SPEC, which the entry point
 * registers as a CLIENT config.
 */
package com.jalvedex.replicationfluxworks;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client-side configuration for visual effects and client-only features.
 * Server-sensitive gameplay settings belong in {@link RFWServerConfig}.
 */
public final class RFWClientConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_WORLD_PARTICLES;
    public static final ModConfigSpec.BooleanValue ENABLE_GUI_REACTOR_EFFECTS;

    private RFWClientConfig() {
    }

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens the [visuals] table, and every define until the matching pop lands inside it,
        // giving keys such as visuals.enableWorldParticles.
        builder.push("visuals");

        ENABLE_WORLD_PARTICLES = builder
                .comment("Enable Flux Matter Engine world particles.")
                .define("enableWorldParticles", true);

        ENABLE_GUI_REACTOR_EFFECTS = builder
                .comment("Enable enhanced GUI reactor visuals.")
                .define("enableGuiReactorEffects", true);

        builder.pop();

        // SPEC is built only after the pop, so both switches are part of it.
        SPEC = builder.build();
    }
}
