// Stand-in of Titanium's class; not the real one.
package com.hrznstudio.titanium.block_network;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.hrznstudio.titanium.block_network.element.NetworkElement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** The network elements of one level, by position. */
public class NetworkManager {
    private static final Map<Level, NetworkManager> MANAGERS = new WeakHashMap<>();

    private final Map<BlockPos, NetworkElement> elements = new HashMap<>();

    public static NetworkManager get(Level level) {
        // This stub keeps one in-memory manager per level object and saves nothing, unlike
        // Titanium, whose manager is saved level data that persists with the world.
        return MANAGERS.computeIfAbsent(level, key -> new NetworkManager());
    }

    public NetworkElement getElement(BlockPos pos) {
        return elements.get(pos);
    }

    public void addElement(NetworkElement element) {
        if (elements.putIfAbsent(element.getPos(), element) != null) {
            throw new IllegalStateException("Element already present at " + element.getPos());
        }
    }

    public void removeElement(BlockPos pos) {
        if (elements.remove(pos) == null) {
            throw new IllegalStateException("No element at " + pos);
        }
    }
}
