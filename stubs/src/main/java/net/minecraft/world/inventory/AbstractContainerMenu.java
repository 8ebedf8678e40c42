// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private AbstractContainerMenu client;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    /** Shift-click on a slot: moves its stack elsewhere and returns what was there, or empty when nothing moved. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Pairs this server menu with the client menu the network built for it. */
    public void linkClient(AbstractContainerMenu client) {
        this.client = client;
    }

    /** Sends the synced numbers to the client's menu, as the server does each tick. */
    public void broadcastChanges() {
        if (client == null) {
            return;
        }
        for (int d = 0; d < dataSlots.size(); d++) {
            ContainerData from = dataSlots.get(d);
            ContainerData to = client.dataSlots.get(d);
            for (int i = 0; i < from.getCount(); i++) {
                to.set(i, from.get(i));
            }
        }
    }

    /**
     * Moves as much of the stack as fits into slots start (inclusive) to end (exclusive): first onto
     * stacks of the same item, then into empty slots. True when anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack present = slot.getItem();
                if (!slot.mayPlace(stack)) {
                    continue;
                }
                int limit = slot.getMaxStackSize(stack);
                if (pass == 0 && !present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)) {
                    int add = Math.min(stack.getCount(), limit - present.getCount());
                    if (add > 0) {
                        present.grow(add);
                        stack.shrink(add);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && present.isEmpty()) {
                    slot.set(stack.split(Math.min(stack.getCount(), limit)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
