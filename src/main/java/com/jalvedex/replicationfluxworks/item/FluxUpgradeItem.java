/*
 * An upgrade item bound to one UpgradeTier for its whole life. Its tooltip adds a gold tier line
 * plus one line each for the efficiency, speed and capacity multipliers, all read from the tier
 * each time the tooltip is built.
 */
package com.jalvedex.replicationfluxworks.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Engine upgrade module with a fixed tier. Its multipliers are read from the server config
 * through the tier, so the tooltip always shows the values in force.
 */
public class FluxUpgradeItem extends Item {
    private final UpgradeTier tier;

    public FluxUpgradeItem(UpgradeTier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public UpgradeTier getTier() {
        return tier;
    }

    @Override
    public void appendHoverText(ItemStack stack,
                                TooltipContext context,
                                List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        // Tiers that are not real upgrades add no lines at all.
        if (!tier.isRealUpgrade()) {
            return;
        }

        tooltipComponents.add(
                Component.literal("Tier " + tier.displayTier())
                        .withStyle(ChatFormatting.GOLD)
        );
        tooltipComponents.add(multiplierLine("Efficiency", tier.efficiencyMultiplier()));
        tooltipComponents.add(multiplierLine("Speed", tier.speedMultiplier()));
        tooltipComponents.add(multiplierLine("Capacity", tier.capacityMultiplier()));
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator in every locale. So 1.5 shows as "x1.50",
     * and 0.875 rounds to "x0.88".
     */
    private static Component multiplierLine(String name, double multiplier) {
        return Component.literal(name + ": ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(String.format(Locale.ROOT, "x%.2f", multiplier)).withStyle(ChatFormatting.AQUA));
    }
}
