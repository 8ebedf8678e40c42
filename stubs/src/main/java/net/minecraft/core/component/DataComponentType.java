// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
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
