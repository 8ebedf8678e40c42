// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.matter_fluid;

import com.buuz135.replication.api.IMatterType;

import net.minecraft.network.chat.Component;

/** An amount of one matter type. */
public class MatterStack {
    public static final MatterStack EMPTY = new MatterStack(null, 0.0D);

    private final IMatterType matterType;
    private double amount;

    public MatterStack(IMatterType matterType, double amount) {
        this.matterType = matterType;
        this.amount = amount;
    }

    public IMatterType getMatterType() {
        return matterType;
    }

    public double getAmount() {
        return isEmpty() ? 0.0D : amount;
    }

    public boolean isEmpty() {
        return this == EMPTY || matterType == null || amount <= 0.0D;
    }

    /** The type's name, capitalised: earth reads as Earth. */
    public Component getDisplayName() {
        String name = matterType == null ? "empty" : matterType.getName();
        return Component.literal(Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }
}
