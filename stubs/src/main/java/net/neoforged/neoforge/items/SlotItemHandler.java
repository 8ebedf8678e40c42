// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot backed by one slot of an item handler. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public ItemStack getItem() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
    }

    @Override
    public void setChanged() {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, getItem());
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return !stack.isEmpty() && itemHandler.isItemValid(index, stack);
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // NeoForge instead asks the handler how many items it would take, by a simulated insert
        // into the emptied slot.
        return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize());
    }
}
