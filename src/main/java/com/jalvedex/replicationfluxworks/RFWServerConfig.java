/*
 * Builds the main server spec for the Flux Matter Engine: base energy figures, an FE-per-matter
 * cost for each of eight matter kinds, and efficiency, speed and capacity multipliers for five
 * upgrade tiers. The static block pushes flux_matter_engine, then matter_costs and
 * upgrade_multipliers beneath it, with tier_1 to tier_5 inside the latter, and each pop has to
 * match its push before build runs. None of these keys call .comment(), so the generated TOML
 * lists them without descriptions.
 */
package com.jalvedex.replicationfluxworks;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server configuration for Replication: Fluxworks gameplay values.
 */
public final class RFWServerConfig {

    /**
     * SPEC is assigned last in the static block, after all 27 values are defined.
     */
    public static final ModConfigSpec SPEC;

    // Flux Matter Engine
    public static final ModConfigSpec.IntValue BASE_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue BASE_ENERGY_CAPACITY;
    public static final ModConfigSpec.IntValue BASE_ENERGY_PER_TICK;
    public static final ModConfigSpec.IntValue BASE_BUFFER_CAPACITY;

    // Type-specific matter costs
    public static final ModConfigSpec.IntValue EARTH_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue NETHER_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue ORGANIC_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue ENDER_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue METALLIC_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue PRECIOUS_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue LIVING_FE_PER_MATTER;
    public static final ModConfigSpec.IntValue QUANTUM_FE_PER_MATTER;

    // Upgrade multipliers
    public static final ModConfigSpec.DoubleValue TIER_1_EFFICIENCY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_2_EFFICIENCY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_3_EFFICIENCY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_4_EFFICIENCY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_5_EFFICIENCY_MULTIPLIER;

    public static final ModConfigSpec.DoubleValue TIER_1_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_2_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_3_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_4_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_5_SPEED_MULTIPLIER;

    public static final ModConfigSpec.DoubleValue TIER_1_CAPACITY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_2_CAPACITY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_3_CAPACITY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_4_CAPACITY_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TIER_5_CAPACITY_MULTIPLIER;

    private RFWServerConfig() {
    }

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("flux_matter_engine");

        // All four base integers have a floor of 1 and a ceiling of Integer.MAX_VALUE, so zero or
        // negative amounts are refused.
        BASE_FE_PER_MATTER = builder
                .defineInRange("baseFePerMatter", 1_000, 1, Integer.MAX_VALUE);

        BASE_ENERGY_CAPACITY = builder
                .defineInRange("baseEnergyCapacity", 100_000, 1, Integer.MAX_VALUE);

        BASE_ENERGY_PER_TICK = builder
                .defineInRange("baseEnergyPerTick", 2_560, 1, Integer.MAX_VALUE);

        BASE_BUFFER_CAPACITY = builder
                .defineInRange("baseBufferCapacity", 256_000, 1, Integer.MAX_VALUE);

        // matter_costs is pushed while flux_matter_engine is still open, giving keys such as
        // flux_matter_engine.matter_costs.earth.
        builder.push("matter_costs");

        // Default costs run from 900 for organic up to 5,000 for quantum; earth matches the 1,000
        // default of baseFePerMatter.
        EARTH_FE_PER_MATTER = builder.defineInRange("earth", 1_000, 1, Integer.MAX_VALUE);
        NETHER_FE_PER_MATTER = builder.defineInRange("nether", 1_250, 1, Integer.MAX_VALUE);
        ORGANIC_FE_PER_MATTER = builder.defineInRange("organic", 900, 1, Integer.MAX_VALUE);
        ENDER_FE_PER_MATTER = builder.defineInRange("ender", 1_750, 1, Integer.MAX_VALUE);
        METALLIC_FE_PER_MATTER = builder.defineInRange("metallic", 2_500, 1, Integer.MAX_VALUE);
        PRECIOUS_FE_PER_MATTER = builder.defineInRange("precious", 3_200, 1, Integer.MAX_VALUE);
        LIVING_FE_PER_MATTER = builder.defineInRange("living", 1_800, 1, Integer.MAX_VALUE);
        QUANTUM_FE_PER_MATTER = builder.defineInRange("quantum", 5_000, 1, Integer.MAX_VALUE);

        builder.pop();

        // upgrade_multipliers also nests inside flux_matter_engine, because only matter_costs was
        // popped above.
        builder.push("upgrade_multipliers");

        builder.push("tier_1");

        // Every multiplier shares the range 0.0001 to 1,000,000, so 0 is refused but values below
        // 1 are accepted.
        TIER_1_EFFICIENCY_MULTIPLIER = builder
                .defineInRange("efficiencyMultiplier", 1.25d, 0.0001d, 1_000_000d);

        TIER_1_SPEED_MULTIPLIER = builder
                .defineInRange("speedMultiplier", 1.10d, 0.0001d, 1_000_000d);

        TIER_1_CAPACITY_MULTIPLIER = builder
                .defineInRange("capacityMultiplier", 1.25d, 0.0001d, 1_000_000d);

        builder.pop();

        builder.push("tier_2");

        // Efficiency defaults climb 1.25, 5, 10, 25, 100 across the tiers, much faster than speed
        // (1.1 up to 5) or capacity (1.25, then doubling from 2 to 16).
        TIER_2_EFFICIENCY_MULTIPLIER = builder
                .defineInRange("efficiencyMultiplier", 5.00d, 0.0001d, 1_000_000d);

        TIER_2_SPEED_MULTIPLIER = builder
                .defineInRange("speedMultiplier", 1.50d, 0.0001d, 1_000_000d);

        TIER_2_CAPACITY_MULTIPLIER = builder
                .defineInRange("capacityMultiplier", 2.00d, 0.0001d, 1_000_000d);

        builder.pop();

        builder.push("tier_3");

        TIER_3_EFFICIENCY_MULTIPLIER = builder
                .defineInRange("efficiencyMultiplier", 10.0d, 0.0001d, 1_000_000d);

        TIER_3_SPEED_MULTIPLIER = builder
                .defineInRange("speedMultiplier", 2.00d, 0.0001d, 1_000_000d);

        TIER_3_CAPACITY_MULTIPLIER = builder
                .defineInRange("capacityMultiplier", 4.00d, 0.0001d, 1_000_000d);

        builder.pop();

        builder.push("tier_4");

        TIER_4_EFFICIENCY_MULTIPLIER = builder
                .defineInRange("efficiencyMultiplier", 25.0d, 0.0001d, 1_000_000d);

        TIER_4_SPEED_MULTIPLIER = builder
                .defineInRange("speedMultiplier", 3.00d, 0.0001d, 1_000_000d);

        TIER_4_CAPACITY_MULTIPLIER = builder
                .defineInRange("capacityMultiplier", 8.00d, 0.0001d, 1_000_000d);

        builder.pop();

        builder.push("tier_5");

        TIER_5_EFFICIENCY_MULTIPLIER = builder
                .defineInRange("efficiencyMultiplier", 100.0d, 0.0001d, 1_000_000d);

        TIER_5_SPEED_MULTIPLIER = builder
                .defineInRange("speedMultiplier", 5.00d, 0.0001d, 1_000_000d);

        TIER_5_CAPACITY_MULTIPLIER = builder
                .defineInRange("capacityMultiplier", 16.0d, 0.0001d, 1_000_000d);

        builder.pop();

        // The first pop closes upgrade_multipliers and the second closes flux_matter_engine, which
        // returns the builder to the root before build.
        builder.pop();
        builder.pop();

        SPEC = builder.build();
    }
}
