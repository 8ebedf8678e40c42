/*
 * Provides the shared fixtures for all tests. mod() loads the mod once and caches its container.
 * build() places the 27-block multiblock around a position, and helpers fetch the engine and make
 * tagged catalysts. Every helper that reads the mod's registry entries needs mod() to have run
 * first, and build calls it itself. resetConfigs writes defaults back into the static config
 * values that tests change, because those values are shared by every test in the same JVM.
 */
package com.jalvedex.replicationfluxworks;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;
import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The tests' one set-up: the mod loaded once by the stand-in loader (client side, which also runs
 * the server logic), and levels holding a built engine.
 */
final class Game {
    /**
     * engine(level) looks only here, so it finds only engines built at this position.
     */
    static final BlockPos CENTER = new BlockPos(0, 64, 0);

    /**
     * Null until the first mod() call, and set only inside the synchronized method.
     */
    private static ModContainer mod;

    private Game() {
    }

    /**
     * Synchronized so the mod is loaded once even if callers race. The checked reflective failure
     * is rethrown unchecked, so field initialisers and tests can call this without a throws
     * clause.
     */
    static synchronized ModContainer mod() {
        if (mod == null) {
            try {
                mod = StandInLoader.load(Dist.CLIENT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mod;
    }

    /** Puts every config value of the mod back to its default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void resetConfigs() {
        // mod() also loads the mod here if no test has yet. Each config's spec is cast to
        // ModConfigSpec, and every value is set to its own getDefault().
        for (ModConfig config : mod().getConfigs()) {
            ((ModConfigSpec) config.spec()).getValues().values().forEach(value -> ((ModConfigSpec.ConfigValue) value).set(value.getDefault()));
        }
    }

    /**
     * A new level on each call, so a test that breaks blocks cannot affect another.
     */
    static ServerLevel serverLevelWithEngine() {
        ServerLevel level = new ServerLevel();
        build(level, CENTER);
        return level;
    }

    /** The 3x3x3 structure: the engine in the centre, glass on the middle layer's sides, casing elsewhere. */
    static void build(Level level, BlockPos center) {
        // Loads the mod first, so the registry entries read below exist.
        mod();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    // The engine goes at (0,0,0). With y == 0 and |x|+|z| == 1, the four side
                    // centres such as (1,0,0) and (0,0,-1) get glass. The other 22 positions get
                    // casing, including the middle layer's corners, where |x|+|z| == 2.
                    Block block = x == 0 && y == 0 && z == 0 ? RFWBlocks.FLUX_MATTER_ENGINE.get()
                            : y == 0 && Math.abs(x) + Math.abs(z) == 1 ? RFWBlocks.FLUX_CONTAINMENT_GLASS.get()
                            : RFWBlocks.FLUX_ENGINE_CASING.get();
                    level.setBlockAndUpdate(center.offset(x, y, z), block.defaultBlockState());
                }
            }
        }
    }

    /**
     * The cast throws if CENTER holds no engine block entity.
     */
    static FluxMatterEngineBlockEntity engine(Level level) {
        return (FluxMatterEngineBlockEntity) level.getBlockEntity(CENTER);
    }

    static ItemStack catalyst(MatterType type) {
        ItemStack stack = new ItemStack(RFWItems.MATTER_CATALYST.get());
        // The engine reads the matter type it produces from this tag on the stack.
        MatterCatalystItem.setSelectedMatter(stack, type);
        return stack;
    }
}
