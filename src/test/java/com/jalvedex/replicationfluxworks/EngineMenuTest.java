/*
 * Drives the engine's menu end to end. A right-click on the built engine opens a
 * FluxMatterEngineMenu and plays its sound. Shift-clicks then move hotbar items into the engine's
 * slots, and the client screen is rendered to check the text it draws. The steps must keep their
 * order: the player's items are placed before the click, and the level is ticked once between the
 * moves and the render.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.menu.FluxMatterEngineMenu;
import com.jalvedex.replicationfluxworks.registry.RFWItems;
import com.jalvedex.replicationfluxworks.registry.RFWSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class EngineMenuTest {
    // Menu indices: 2 engine slots, 27 inventory slots, then the hotbar.
    private static final int HOTBAR = 29;

    @Test
    void rightClickOpensTheMenuWithItsSoundAndTheScreenShowsTheEngine() {
        ServerLevel level = Game.serverLevelWithEngine();
        // The player stands three blocks from the engine along z, close enough for stillValid to
        // hold.
        ServerPlayer player = new ServerPlayer(level, 0.5D, 64.5D, 3.5D);
        player.getInventory().setItem(0, Game.catalyst(MatterType.NETHER));
        player.getInventory().setItem(1, new ItemStack(RFWItems.FLUX_EFFICIENCY_MODULE.get()));
        player.getInventory().setItem(2, new ItemStack(Items.DIAMOND));

        // The click is an empty-handed use on the engine's top face, and it leaves the new menu in
        // player.containerMenu.
        level.getBlockState(Game.CENTER).useWithoutItem(level, player, new BlockHitResult(Game.CENTER, Direction.UP));

        FluxMatterEngineMenu menu = (FluxMatterEngineMenu) player.containerMenu;
        // 36 player slots: the 27 main slots plus the 9 hotbar slots.
        assertEquals(2 + 36, menu.slots.size());
        assertTrue(menu.stillValid(player));
        assertEquals(RFWSounds.OPEN_FLUX.get(), level.playedSounds.get(0).sound());

        // A non-empty result means the stack moved. The catalyst and the module each go into the
        // engine, but the diamond finds no slot and stays in the player's inventory.
        assertFalse(menu.quickMoveStack(player, HOTBAR).isEmpty());
        assertFalse(menu.quickMoveStack(player, HOTBAR + 1).isEmpty());
        assertTrue(menu.quickMoveStack(player, HOTBAR + 2).isEmpty());
        FluxMatterEngineBlockEntity engine = Game.engine(level);
        // Each item lands in its own slot: the catalyst in slot 0 and the module in slot 1.
        assertEquals(RFWItems.MATTER_CATALYST.get(), engine.getItemHandler().getStackInSlot(0).getItem());
        assertEquals(RFWItems.FLUX_EFFICIENCY_MODULE.get(), engine.getItemHandler().getStackInSlot(1).getItem());
        assertEquals(Items.DIAMOND, player.getInventory().getItem(2).getItem());

        level.tick();
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0.0F);
        var texts = graphics.texts.stream().map(GuiGraphics.Text::text).toList();
        assertTrue(texts.contains("Flux Matter Engine"), texts.toString());
        assertTrue(texts.contains("Status: No power"), texts.toString());
        assertTrue(texts.contains("Matter type: Nether"), texts.toString());
        // The efficiency module brings the nether base of 1250 FE per unit down to 1000.
        assertTrue(texts.contains("Cost: 1000 FE (base 1250)"), texts.toString());
        assertEquals(1, graphics.blits.size());

        // Shift-click back out of the engine.
        assertFalse(menu.quickMoveStack(player, 0).isEmpty());
        assertTrue(engine.getItemHandler().getStackInSlot(0).isEmpty());
    }
}
