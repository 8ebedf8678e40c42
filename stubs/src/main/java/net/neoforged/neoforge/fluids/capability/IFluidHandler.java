// Stand-in of NeoForge 21.1 for building and testing this mod without the game; not the real class.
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
