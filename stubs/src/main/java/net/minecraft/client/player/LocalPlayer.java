// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The player on this client. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
