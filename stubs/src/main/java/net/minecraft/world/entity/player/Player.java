// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /** Messages shown to this player, kept for reading. */
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    private ItemStack offhand = ItemStack.EMPTY;

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
        level.players().add(this);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            offhand = stack;
        }
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }

    /** Opens a menu, writing the position for the client; only a server player can. */
    public void openMenu(MenuProvider provider, BlockPos pos) {
    }
}
