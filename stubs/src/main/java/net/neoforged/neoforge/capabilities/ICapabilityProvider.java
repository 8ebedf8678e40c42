// Stand-in of NeoForge 21.1 for building and testing this mod without the game; not the real class.
package net.neoforged.neoforge.capabilities;

public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
