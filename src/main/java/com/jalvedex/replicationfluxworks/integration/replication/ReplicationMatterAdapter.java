/*
 * Static bridge to Replication's matter API. It reads a catalyst's matter type, builds MatterStack
 * values, and derives display names and colors from a matter type.
 */
package com.jalvedex.replicationfluxworks.integration.replication;

import com.buuz135.replication.api.IMatterType;
import com.buuz135.replication.api.matter_fluid.MatterStack;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class ReplicationMatterAdapter {
    private ReplicationMatterAdapter() {}

    public static Optional<IMatterType> getMatterTypeFromCatalyst(ItemStack stack) {
        return MatterCatalystItem.getMatterType(stack);
    }

    public static MatterStack createMatterStack(IMatterType type, double amount) {
        return new MatterStack(type, amount);
    }

    public static Component getMatterDisplayName(IMatterType type) {
        // The name comes from a one-unit MatterStack, because the display name is taken from the
        // stack rather than from the type.
        return createMatterStack(type, 1.0D).getDisplayName();
    }

    public static float[] getMatterColor(IMatterType type) {
        // The type's color supplier is evaluated at call time and returned as its float array.
        return type.getColor().get();
    }
}
