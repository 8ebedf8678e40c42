// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core.component;

/** The key of one kind of data an item stack may carry. */
public final class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
