// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

/** The extra data a server writes when it opens a menu, read back in order by the client menu. */
public class RegistryFriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) {
        values.addLast(pos);
        return this;
    }

    public BlockPos readBlockPos() {
        return (BlockPos) values.removeFirst();
    }
}
