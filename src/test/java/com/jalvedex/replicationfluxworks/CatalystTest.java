/*
 * Tests the matter catalyst's cycling, chat feedback, tooltip and item tint. The first test uses
 * one stack eight times on a server player, then once on a client player. Because it is the same
 * stack, the selected type carries over from one side to the other.
 */
package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class CatalystTest {
    @Test
    void rightClickCyclesTheEightTypesAndWrapsWithAMessageOnTheServerOnly() {
        Game.mod();
        ServerPlayer player = new ServerPlayer(new ServerLevel(), 0, 0, 0);
        ItemStack stack = new ItemStack(RFWItems.MATTER_CATALYST.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);

        List<MatterType> seen = new ArrayList<>();
        // Eight uses step through all eight types once, starting at Nether on a fresh stack and
        // ending at Earth.
        for (int i = 0; i < 8; i++) {
            stack.use(player.level(), player, InteractionHand.MAIN_HAND);
            seen.add(MatterCatalystItem.getSelectedMatter(stack));
        }
        assertEquals(List.of(MatterType.NETHER, MatterType.ORGANIC, MatterType.ENDER, MatterType.METALLIC,
                MatterType.PRECIOUS, MatterType.LIVING, MatterType.QUANTUM, MatterType.EARTH), seen);
        // The server sends one message per use, and the first one names the type just selected.
        assertEquals("Catalyst attuned to Nether", player.messages.get(0).getString());
        assertEquals(8, player.messages.size());

        LocalPlayer local = new LocalPlayer(new ClientLevel(), 0, 0, 0);
        local.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The ninth use wraps Earth back around to Nether. The client cycles the stack too, but
        // the local player receives no message.
        stack.use(local.level(), local, InteractionHand.MAIN_HAND);
        assertEquals(MatterType.NETHER, MatterCatalystItem.getSelectedMatter(stack));
        assertTrue(local.messages.isEmpty());
    }

    @Test
    void tooltipAndTintFollowTheSelectedType() {
        Game.mod();
        ItemStack stack = Game.catalyst(MatterType.ENDER);
        assertEquals(List.of("Matter Catalyst", "Selected Matter: Ender", "Warped • Precise • Spatial", "Right-click to cycle matter type"),
                stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList());

        float[] ender = MatterType.ENDER.getColor().get();
        // The expected tint scales each colour float by 255, truncates it, packs the three
        // channels into RGB and sets full alpha.
        int expected = 0xFF000000 | ((int) (ender[0] * 255.0F) << 16) | ((int) (ender[1] * 255.0F) << 8) | (int) (ender[2] * 255.0F);
        assertEquals(expected, Minecraft.getInstance().getItemColors().getColor(stack, 0));
        // Only tint layer 0 follows the matter type. Layer 1 returns -1.
        assertEquals(-1, Minecraft.getInstance().getItemColors().getColor(stack, 1));
        MatterCatalystItem.cycle(stack);
        // After Ender the cycle moves on to Metallic, so this checks that type's packed tint.
        assertEquals(0xFF000000 | (153 << 16) | (153 << 8) | 165, Minecraft.getInstance().getItemColors().getColor(stack, 0));
    }
}
