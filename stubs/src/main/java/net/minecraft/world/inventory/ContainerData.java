// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.world.inventory;

/** Numbers a menu syncs from the server to the client. */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
