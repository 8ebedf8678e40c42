// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    /** Called on the old block after it was replaced; by default the block entity goes with a changed block. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.getBlock() instanceof EntityBlock && !state.is(newState.getBlock())) {
            level.removeBlockEntity(pos);
        }
    }

    /** A right-click on the block with an empty hand. */
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public abstract static class BlockStateBase {
        protected abstract BlockBehaviour owner();

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner().onRemove((BlockState) this, level, pos, newState, movedByPiston);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return owner().useWithoutItem((BlockState) this, level, hitResult.getBlockPos(), player, hitResult);
        }
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, Level level, BlockPos pos, A value);
    }

    public static class Properties {
        private boolean requiresCorrectToolForDrops;
        private boolean canOcclude = true;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Like strength, sound and isValidSpawn, this ignores its argument, which the game keeps
         * in the properties.
         */
        public Properties mapColor(MapColor mapColor) {
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties sound(SoundType soundType) {
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            return this;
        }

        public boolean requiresCorrectTool() {
            return requiresCorrectToolForDrops;
        }

        public boolean canOcclude() {
            return canOcclude;
        }
    }
}
