// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.network;

/** The connection a packet came over; the stand-in has no network. */
public class Connection {
}
