// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /**
     * Builds the server menu, then, as the network would, the client menu from the written buffer
     * and its screen where a screen factory was registered. The client menu is linked so that
     * broadcastChanges carries the synced data to it.
     */
    @Override
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return;
        }
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf().writeBlockPos(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, getInventory(), buf);
        menu.linkClient(clientMenu);
        menu.broadcastChanges();
        Minecraft.getInstance().screen = MenuScreens.create(menu.getType(), clientMenu, getInventory(), provider.getDisplayName());
    }
}
