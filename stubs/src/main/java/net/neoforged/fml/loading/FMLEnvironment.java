// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The side the game runs on, set by the loader's start. */
public final class FMLEnvironment {
    public static Dist dist;

    private FMLEnvironment() {
    }
}
