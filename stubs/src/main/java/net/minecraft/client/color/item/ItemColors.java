// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The tint of each item's texture layers; white (-1) where none is registered. */
public class ItemColors {
    private final Map<Item, ItemColor> colors = new HashMap<>();

    public void register(ItemColor color, Item... items) {
        for (Item item : items) {
            colors.put(item, color);
        }
    }

    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }
}
