// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
