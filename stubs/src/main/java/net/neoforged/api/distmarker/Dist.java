// Stand-in of NeoForge 21.1 for building and testing this mod without the game; not the real class.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
