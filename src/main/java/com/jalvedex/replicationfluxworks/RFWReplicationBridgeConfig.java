/*
 * Defines a second server-side spec whose values tune Replication's replicator, matter pipe and
 * task manager. The static block nests keys under replication_bridge.replicator,
 * replication_bridge.matter_pipe and replication_bridge.task_manager, and the entry point
 * registers SPEC as a SERVER config in its own file. Each numeric key is bounded by defineInRange,
 * so out-of-range file values are corrected when the file is loaded.
 */
package com.jalvedex.replicationfluxworks;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Options added by Fluxworks that affect existing Replication gameplay loops.
 */
public final class RFWReplicationBridgeConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_REPLICATION_OVERRIDES;

    public static final ModConfigSpec.IntValue REPLICATOR_ENERGY_CAPACITY;
    public static final ModConfigSpec.DoubleValue REPLICATOR_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue REPLICATOR_POWER_SCALE;
    public static final ModConfigSpec.IntValue REPLICATOR_WORK_CYCLES_PER_TICK;
    public static final ModConfigSpec.IntValue REPLICATOR_FAILURE_CHANCE_MIN;
    public static final ModConfigSpec.IntValue REPLICATOR_FAILURE_CHANCE_MAX;

    public static final ModConfigSpec.DoubleValue MATTER_PIPE_TRANSFER_SCALE;

    public static final ModConfigSpec.DoubleValue MULTI_TASK_WORKER_SHARE_BIAS;

    private RFWReplicationBridgeConfig() {}

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("replication_bridge");

        ENABLE_REPLICATION_OVERRIDES = builder
                .comment("Master switch for all Replication-side overrides applied by Replication: Fluxworks.")
                .define("enableReplicationOverrides", true);

        builder.push("replicator");

        // The floor of 1 refuses zero or negative capacity; the default is 25,000 FE.
        REPLICATOR_ENERGY_CAPACITY = builder
                .comment("Replicator FE storage capacity override.")
                .defineInRange("energyCapacity", 25000, 1, Integer.MAX_VALUE);

        // The range is 0.01 to 100, so zero is excluded; by the key's description, the 0.01 floor
        // makes a job take 100 times as long.
        REPLICATOR_SPEED_MULTIPLIER = builder
                .comment("Replicator speed multiplier.",
                        "1.0 = vanilla speed.",
                        "0.5 = half speed (takes twice as long).",
                        "2.0 = double speed (takes half as long).")
                .defineInRange("speedMultiplier", 1.0d, 0.01d, 100.0d);

        // Unlike the speed multiplier, the power scale may be exactly 0.0, which by its
        // description removes the FE/t cost.
        REPLICATOR_POWER_SCALE = builder
                .comment("Scale applied to Replicator FE/t cost.")
                .defineInRange("powerScale", 1.0d, 0.0d, 1000.0d);

        // This is an integer from 1 to 256, where 1 means one cycle per tick.
        REPLICATOR_WORK_CYCLES_PER_TICK = builder
                .comment("How many internal work cycles each Replicator performs per server tick. 1 = vanilla-like behavior. Higher values act like internal multiprocessing.")
                .defineInRange("workCyclesPerTick", 1, 1, 256);

        // Both failure bounds are integers in 0 to 100, with defaults of 0 at the safest setting
        // and 50 at the riskiest.
        REPLICATOR_FAILURE_CHANCE_MIN = builder
                .comment("Failure chance at safest motor setting.")
                .defineInRange("failureChanceMin", 0, 0, 100);

        REPLICATOR_FAILURE_CHANCE_MAX = builder
                .comment("Failure chance at riskiest motor setting.")
                .defineInRange("failureChanceMax", 50, 0, 100);

        builder.pop();

        builder.push("matter_pipe");

        // The range is 0.1 to 128, and 1.0 leaves pipe transfer unchanged.
        MATTER_PIPE_TRANSFER_SCALE = builder
                .comment("Extra scaling for Replication Matter Pipe transfer behavior. 1.0 = unchanged. Higher values increase total transfer.")
                .defineInRange("transferScale", 1.0d, 0.1d, 128.0d);

        builder.pop();

        builder.push("task_manager");

        // The range is 0.1 to 32, and 1.0 keeps the default number of workers per MULTIPLE-mode
        // task.
        MULTI_TASK_WORKER_SHARE_BIAS = builder
                .comment("Bias applied to how many Replicators a MULTIPLE-mode task may attract. 1.0 = default behavior. Higher = more workers can pile onto the same task.")
                .defineInRange("multiTaskWorkerShareBias", 1.0d, 0.1d, 32.0d);

        builder.pop();

        // This second pop closes replication_bridge itself, because the three pops before it only
        // closed its sub-sections; without it, build would run with a section still open.
        builder.pop();

        SPEC = builder.build();
    }
}
