// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.fml.config;

/** A config file of a mod: which side reads it, its spec and its file name. */
public record ModConfig(Type type, IConfigSpec spec, String fileName) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }
}
