// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.inventory;

/** Numbers a menu syncs from the server to the client. */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
