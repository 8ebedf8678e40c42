// Stand-in of NeoForge 21.1's class; not the real one.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
