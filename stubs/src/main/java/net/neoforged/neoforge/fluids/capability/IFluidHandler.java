// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.neoforge.fluids.capability;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE,
        SIMULATE;

        public boolean execute() {
            return this == EXECUTE;
        }

        public boolean simulate() {
            return this == SIMULATE;
        }
    }
}
