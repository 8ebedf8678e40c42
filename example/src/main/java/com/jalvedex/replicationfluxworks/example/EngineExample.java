/*
 * Runs the engine end to end on a dedicated-server setup: it places a 3×3×3 structure, has a
 * player attune a catalyst and load the engine through its menu, then feeds energy through one
 * casing for 20 ticks. It then prints the engine's status, energy, cost and tank contents.
 * Breaking one window and ticking once more shows how the status reacts when the structure is no
 * longer whole. The printed status text depends on STATUS matching the engine's numeric status
 * codes by index.
 */
package com.jalvedex.replicationfluxworks.example;

import com.jalvedex.replicationfluxworks.RFWServerConfig;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;
import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Does the host's part: loads the mod, builds a Flux Matter Engine in a server level, and has a
 * player attune a catalyst, fill the engine's slots and power it through a casing.
 */
public final class EngineExample {
    /**
     * Indexed by getStatusCode(), so the order must stay in step with the engine's status
     * constants. The screen's statusLine maps the same codes to translation keys.
     */
    private static final String[] STATUS = {"idle", "invalid structure", "no catalyst", "no power", "tank full", "running"};

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        BlockPos center = new BlockPos(0, 64, 0);
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    // The centre gets the engine, and the four middle-layer blocks one step away
                    // on x or z get glass. Every other position gets casing. For example (1,0,0)
                    // has |x|+|z| = 1 and becomes glass, while (1,0,1) has 2 and becomes casing,
                    // as do the whole top and bottom layers.
                    Block block = x == 0 && y == 0 && z == 0 ? RFWBlocks.FLUX_MATTER_ENGINE.get()
                            : y == 0 && Math.abs(x) + Math.abs(z) == 1 ? RFWBlocks.FLUX_CONTAINMENT_GLASS.get()
                            : RFWBlocks.FLUX_ENGINE_CASING.get();
                    level.setBlockAndUpdate(center.offset(x, y, z), block.defaultBlockState());
                }
            }
        }

        ServerPlayer player = new ServerPlayer(level, 0.5D, 64.0D, 3.5D);
        ItemStack catalyst = new ItemStack(RFWItems.MATTER_CATALYST.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, catalyst);
        // Using the catalyst once attunes it and sends the player a chat message, which the next
        // line prints.
        catalyst.use(level, player, InteractionHand.MAIN_HAND);
        System.out.println(player.messages.get(0).getString());
        // Inventory slot 1 is the hotbar's second slot, which the menu exposes as slot 30 below.
        player.getInventory().setItem(1, new ItemStack(RFWItems.FLUX_EFFICIENCY_MODULE.get()));

        // The menu must be opened before the quick moves. quickMoveStack acts on
        // player.containerMenu, which is now the engine menu, and there an inventory item moves
        // into whichever of engine slots 0 and 1 accepts it.
        level.getBlockState(center).useWithoutItem(level, player, new BlockHitResult(center, Direction.SOUTH));
        // Shift-click the hotbar's first two slots (menu slots 29 and 30) into the engine.
        player.containerMenu.quickMoveStack(player, 29);
        player.containerMenu.quickMoveStack(player, 30);

        // Energy enters through the proxy block entity of the top corner casing, which forwards it
        // to the engine.
        IEnergyStorage casing = level.getCapability(Capabilities.EnergyStorage.BLOCK, center.offset(1, 1, 1), Direction.UP);
        for (int tick = 0; tick < 20; tick++) {
            // One base per-tick amount is pushed before each level tick, so energy is added in
            // step with the engine's ticks.
            casing.receiveEnergy(RFWServerConfig.BASE_ENERGY_PER_TICK.get(), false);
            level.tick();
        }
        FluxMatterEngineBlockEntity engine = (FluxMatterEngineBlockEntity) level.getBlockEntity(center);
        System.out.println("Status: " + STATUS[engine.getStatusCode()]);
        System.out.println("Energy: " + engine.getEnergy().getEnergyStored() + " / " + engine.getEnergy().getMaxEnergyStored() + " FE");
        System.out.println("Cost: " + engine.getEffectiveFePerMatter() + " FE per matter (base " + engine.getBaseFePerMatterForSelectedType() + ")");
        System.out.println("Tank: " + engine.getOutputTank().getMatterAmount() + " "
                + MatterCatalystItem.getStyledMatterName(MatterCatalystItem.getSelectedMatter(catalyst)).getString() + " matter");

        // This removes the east window at (1,0,0), and the status is read again after one tick.
        level.removeBlock(center.offset(1, 0, 0), false);
        level.tick();
        System.out.println("After breaking a window: " + STATUS[engine.getStatusCode()]);
    }
}
