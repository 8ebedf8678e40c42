// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots: 0 to 8 are the hotbar. */
public class Inventory implements Container {
    public final Player player;
    public int selected;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return getItem(selected);
    }

    @Override
    public int getContainerSize() {
        // Gives 36 here; Minecraft's inventory also counts the armor and offhand slots, giving 41.
        return items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
