// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.network.chat;

public interface Component {
    /** The text as the player reads it, with translations resolved from the lang files on the classpath. */
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
