/*
 * Upgrade levels from NONE through five tiers. Each tier maps to efficiency, speed and capacity
 * multipliers read from the server config on every call, so config changes take effect without
 * caching. NONE is fixed at 1.0 for all three multipliers, and every other tier counts as a real
 * upgrade.
 */
package com.jalvedex.replicationfluxworks.item;

import com.jalvedex.replicationfluxworks.RFWServerConfig;

public enum UpgradeTier {
    NONE("none"),
    TIER_1("tier_1"),
    TIER_2("tier_2"),
    TIER_3("tier_3"),
    TIER_4("tier_4"),
    TIER_5("tier_5");

    /**
     * A lowercase identifier per tier, exposed through getConfigKey.
     */
    private final String configKey;

    UpgradeTier(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigKey() {
        return this.configKey;
    }

    /**
     * NONE bypasses config and always returns 1.0. The tiers return whatever value the config
     * currently holds.
     */
    public double efficiencyMultiplier() {
        return switch (this) {
            case NONE -> 1.0D;
            case TIER_1 -> RFWServerConfig.TIER_1_EFFICIENCY_MULTIPLIER.get();
            case TIER_2 -> RFWServerConfig.TIER_2_EFFICIENCY_MULTIPLIER.get();
            case TIER_3 -> RFWServerConfig.TIER_3_EFFICIENCY_MULTIPLIER.get();
            case TIER_4 -> RFWServerConfig.TIER_4_EFFICIENCY_MULTIPLIER.get();
            case TIER_5 -> RFWServerConfig.TIER_5_EFFICIENCY_MULTIPLIER.get();
        };
    }

    public double speedMultiplier() {
        return switch (this) {
            case NONE -> 1.0D;
            case TIER_1 -> RFWServerConfig.TIER_1_SPEED_MULTIPLIER.get();
            case TIER_2 -> RFWServerConfig.TIER_2_SPEED_MULTIPLIER.get();
            case TIER_3 -> RFWServerConfig.TIER_3_SPEED_MULTIPLIER.get();
            case TIER_4 -> RFWServerConfig.TIER_4_SPEED_MULTIPLIER.get();
            case TIER_5 -> RFWServerConfig.TIER_5_SPEED_MULTIPLIER.get();
        };
    }

    public double capacityMultiplier() {
        return switch (this) {
            case NONE -> 1.0D;
            case TIER_1 -> RFWServerConfig.TIER_1_CAPACITY_MULTIPLIER.get();
            case TIER_2 -> RFWServerConfig.TIER_2_CAPACITY_MULTIPLIER.get();
            case TIER_3 -> RFWServerConfig.TIER_3_CAPACITY_MULTIPLIER.get();
            case TIER_4 -> RFWServerConfig.TIER_4_CAPACITY_MULTIPLIER.get();
            case TIER_5 -> RFWServerConfig.TIER_5_CAPACITY_MULTIPLIER.get();
        };
    }

    /**
     * Relies on declaration order: TIER_3 has ordinal 3, so reordering the constants would change
     * the displayed numbers.
     */
    public int displayTier() {
        return this == NONE ? 0 : this.ordinal();
    }

    public boolean isRealUpgrade() {
        return this != NONE;
    }
}
