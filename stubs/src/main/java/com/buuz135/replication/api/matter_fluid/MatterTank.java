// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication.api.matter_fluid;

import com.buuz135.replication.api.IMatterType;
import com.buuz135.replication.api.MatterType;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** One tank of one matter type at a time, up to its capacity. */
public class MatterTank implements IMatterTank, IMatterHandler {
    private int capacity;
    private MatterStack matter = MatterStack.EMPTY;

    public MatterTank(int capacity) {
        this.capacity = capacity;
    }

    public MatterTank setCapacity(int capacity) {
        this.capacity = capacity;
        return this;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public MatterStack getMatter() {
        return matter;
    }

    public void setMatter(MatterStack matter) {
        this.matter = matter;
    }

    @Override
    public double getMatterAmount() {
        return matter.getAmount();
    }

    public double getSpace() {
        return Math.max(0.0D, capacity - matter.getAmount());
    }

    public boolean isEmpty() {
        return matter.isEmpty();
    }

    @Override
    public double fill(MatterStack resource, IFluidHandler.FluidAction action) {
        if (resource.isEmpty() || (!matter.isEmpty() && matter.getMatterType() != resource.getMatterType())) {
            return 0.0D;
        }
        double filled = Math.min(getSpace(), resource.getAmount());
        if (action.execute() && filled > 0.0D) {
            matter = new MatterStack(resource.getMatterType(), matter.getAmount() + filled);
        }
        return filled;
    }

    @Override
    public MatterStack drain(double maxDrain, IFluidHandler.FluidAction action) {
        double drained = Math.min(maxDrain, matter.getAmount());
        if (drained <= 0.0D) {
            return MatterStack.EMPTY;
        }
        MatterStack result = new MatterStack(matter.getMatterType(), drained);
        if (action.execute()) {
            matter = new MatterStack(matter.getMatterType(), matter.getAmount() - drained);
        }
        return result;
    }

    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        if (!matter.isEmpty()) {
            tag.putString("Type", matter.getMatterType().getName());
            tag.putDouble("Amount", matter.getAmount());
        }
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        matter = MatterStack.EMPTY;
        for (IMatterType type : MatterType.values()) {
            if (type.getName().equals(tag.getString("Type"))) {
                matter = new MatterStack(type, tag.getDouble("Amount"));
            }
        }
    }
}
