package com.jalvedex.replicationfluxworks.menu;

import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.registry.RFWMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu of the engine: the catalyst and upgrade slots, then the player's inventory and hotbar. The
 * 11 data values come from the block entity's container data; the client receives them synced.
 */
public class FluxMatterEngineMenu extends AbstractContainerMenu {
    public static final int INVENTORY_Y = 114;

    private static final int ENGINE_SLOTS = 2;
    private static final int MENU_SLOTS = ENGINE_SLOTS + 36;
    private static final double MAX_DISTANCE_SQR = 64.0D;

    private final FluxMatterEngineBlockEntity blockEntity;
    private final ContainerData data;

    /**
     * Client side: the server wrote the engine's position, and the engine is found in the player's
     * level. The data starts at zero until the server syncs it.
     */
    public FluxMatterEngineMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        this(containerId, inventory,
                (FluxMatterEngineBlockEntity) inventory.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(11));
    }

    public FluxMatterEngineMenu(int containerId, Inventory inventory, FluxMatterEngineBlockEntity blockEntity, ContainerData data) {
        super(RFWMenus.FLUX_MATTER_ENGINE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        addSlot(new SlotItemHandler(blockEntity.getItemHandler(), FluxMatterEngineBlockEntity.SLOT_CATALYST, 44, 35));
        addSlot(new SlotItemHandler(blockEntity.getItemHandler(), FluxMatterEngineBlockEntity.SLOT_UPGRADE, 116, 35));

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, INVENTORY_Y + 58));
        }

        addDataSlots(data);
    }

    /**
     * Shift-click: an engine slot's item goes to the inventory, and an inventory item goes to the
     * engine slot that accepts it. Returns empty when nothing moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (index < ENGINE_SLOTS) {
            if (!moveItemStackTo(stack, ENGINE_SLOTS, MENU_SLOTS, true)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, ENGINE_SLOTS, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return !blockEntity.isRemoved()
                && player.distanceToSqr(blockEntity.centerX(), blockEntity.centerY(), blockEntity.centerZ()) <= MAX_DISTANCE_SQR;
    }

    public boolean isFormed() {
        return data.get(0) != 0;
    }

    public boolean isActive() {
        return data.get(1) != 0;
    }

    public int getEnergy() {
        return data.get(2);
    }

    public int getMaxEnergy() {
        return data.get(3);
    }

    public int getMatter() {
        return data.get(4);
    }

    public int getMaxMatter() {
        return data.get(5);
    }

    /**
     * Index into MatterType.values(), or -1 when there is no catalyst.
     */
    public int getSelectedMatterIndex() {
        return data.get(6);
    }

    public int getProgress() {
        return data.get(7);
    }

    public int getEffectiveFePerMatter() {
        return data.get(8);
    }

    public int getStatusCode() {
        return data.get(9);
    }

    public int getBaseFePerMatter() {
        return data.get(10);
    }
}
