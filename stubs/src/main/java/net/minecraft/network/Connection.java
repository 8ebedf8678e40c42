// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.network;

/** The connection a packet came over; the stand-in has no network. */
public class Connection {
}
