// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.neoforge.capabilities;

public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
