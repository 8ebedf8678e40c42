// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        /**
         * This stub takes only Item here, where NeoForge's register accepts any ItemLike.
         */
        public void register(ItemColor itemColor, net.minecraft.world.item.Item... items) {
            itemColors.register(itemColor, items);
        }
    }
}
