/*
 * Draws the engine's menu using only the 11 synced data values. The bars and the progress strip
 * are all sized by one integer scaling helper, and their colours come from the catalyst's matter
 * type. The labels turn the status code and the amounts into translated lines. renderBg counts
 * frames, and that count animates the pulsing core, which is drawn only when the structure is
 * formed and the client config enables GUI effects. A matter index outside MatterType.values(),
 * such as -1 with no catalyst, falls back to a grey colour and a "none" label.
 */
package com.jalvedex.replicationfluxworks.client.screen;

import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.RFWClientConfig;
import com.jalvedex.replicationfluxworks.ReplicationFluxworks;
import com.jalvedex.replicationfluxworks.blockentity.FluxMatterEngineBlockEntity;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.menu.FluxMatterEngineMenu;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the engine: energy bar on the left, matter bar in the selected type's colour on the
 * right, progress between the two slots, and lines for status, matter type, cost and amounts.
 */
public class FluxMatterEngineScreen extends AbstractContainerScreen<FluxMatterEngineMenu> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath(ReplicationFluxworks.MOD_ID, "textures/gui/flux_matter_engine.png");

    private static final int BAR_TOP = 30;
    private static final int BAR_HEIGHT = 50;
    private static final int BAR_WIDTH = 10;
    private static final int TEXT_COLOR = 0x404040;

    private int frames;

    public FluxMatterEngineScreen(FluxMatterEngineMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The image is 114 + 82 = 196 pixels tall, enough for three inventory rows starting at y
        // 114 and the hotbar at 172. The inventory label sits at 196 - 94 = 102, just above the
        // first row.
        this.imageHeight = FluxMatterEngineMenu.INVENTORY_Y + 82;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // This counter goes up once per background render, so the pulse speed follows the frame
        // rate rather than game ticks.
        frames++;
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);

        drawVerticalBar(guiGraphics, 8, menu.getEnergy(), menu.getMaxEnergy(), 0xFFD03030);
        // The bar is placed so its right edge is 8 pixels inside the image's right side. OR-ing in
        // 0xFF000000 sets the alpha byte to opaque, whatever matterColor returns.
        drawVerticalBar(guiGraphics, imageWidth - 8 - BAR_WIDTH, menu.getMatter(), menu.getMaxMatter(), 0xFF000000 | matterColor());

        // Progress toward the next unit, between the catalyst and upgrade slots.
        int progressWidth = scaled(menu.getProgress(), menu.getEffectiveFePerMatter(), 44);
        // The strip grows rightward from x 66 up to 44 pixels. For example, 250 FE of progress
        // toward a 1000 FE unit gives 250 * 44 / 1000 = 11 pixels, and a cost of 0 gives no strip.
        guiGraphics.fill(leftPos + 66, topPos + 39, leftPos + 66 + progressWidth, topPos + 47, 0xFF40C0FF);

        // Formed indicator in the top right corner.
        guiGraphics.fill(leftPos + imageWidth - 16, topPos + 6, leftPos + imageWidth - 8, topPos + 14,
                menu.isFormed() ? 0xFF40C040 : 0xFFC04040);

        if (RFWClientConfig.ENABLE_GUI_REACTOR_EFFECTS.get() && menu.isFormed()) {
            drawReactorCore(guiGraphics);
        }
    }

    /**
     * A core between the slots that pulses while the engine runs and glows steadily while idle.
     */
    private void drawReactorCore(GuiGraphics guiGraphics) {
        // While the engine is active, half ranges from 2 to 6 as sin swings between -1 and 1, so
        // the square pulses between 4 and 12 pixels wide. While idle it stays 6 pixels wide.
        int half = menu.isActive() ? 4 + (int) Math.round(2.0D * Math.sin(frames * 0.2D)) : 3;
        int centerX = leftPos + imageWidth / 2;
        int centerY = topPos + 62;
        guiGraphics.fill(centerX - half, centerY - half, centerX + half, centerY + half, 0xFF000000 | matterColor());
    }

    private void drawVerticalBar(GuiGraphics guiGraphics, int x, int value, int max, int color) {
        int filled = scaled(value, max, BAR_HEIGHT);
        int left = leftPos + x;
        // Bars fill upward from y BAR_TOP + BAR_HEIGHT = 80. The dark 10 by 50 background is drawn
        // first, and the filled part is drawn over its bottom.
        int bottom = topPos + BAR_TOP + BAR_HEIGHT;
        guiGraphics.fill(left, topPos + BAR_TOP, left + BAR_WIDTH, bottom, 0xFF202020);
        guiGraphics.fill(left, bottom - filled, left + BAR_WIDTH, bottom, color);
    }

    private static int scaled(int value, int max, int size) {
        // The product is computed as a long so large values cannot overflow int, and the result is
        // clamped to size. For example, 600 of 1000 FE at size 50 gives 30, and a max of 0 or less
        // gives 0 instead of dividing by zero.
        return max <= 0 ? 0 : (int) Math.min(size, (long) value * size / max);
    }

    private MatterType selectedMatter() {
        int index = menu.getSelectedMatterIndex();
        // Rejects -1 (no catalyst) and any index past the end of the enum, returning null for
        // both.
        return index >= 0 && index < MatterType.values().length ? MatterType.values()[index] : null;
    }

    private int matterColor() {
        MatterType type = selectedMatter();
        return type == null ? 0x808080 : MatterCatalystItem.getMatterColor(type);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);

        int x = leftPos + 24;
        guiGraphics.drawString(font, statusLine(), leftPos + titleLabelX, topPos + 18, TEXT_COLOR, false);

        MatterType type = selectedMatter();
        Component matterName = type == null
                ? Component.translatable("gui.replicationfluxworks.none").withStyle(ChatFormatting.DARK_GRAY)
                : MatterCatalystItem.getStyledMatterName(type);
        guiGraphics.drawString(font, Component.translatable("gui.replicationfluxworks.matter_type", matterName),
                x, topPos + 56, TEXT_COLOR, false);
        guiGraphics.drawString(font, Component.translatable("gui.replicationfluxworks.cost",
                menu.getEffectiveFePerMatter(), menu.getBaseFePerMatter()), x, topPos + 66, TEXT_COLOR, false);
        guiGraphics.drawString(font, Component.translatable("gui.replicationfluxworks.energy",
                menu.getEnergy(), menu.getMaxEnergy()), x, topPos + 76, TEXT_COLOR, false);
        guiGraphics.drawString(font, Component.translatable("gui.replicationfluxworks.matter",
                menu.getMatter(), menu.getMaxMatter()), x, topPos + 86, TEXT_COLOR, false);
    }

    private Component statusLine() {
        // Each listed status constant maps to a translation key suffix, and any code not listed
        // shows as idle.
        String key = switch (menu.getStatusCode()) {
            case FluxMatterEngineBlockEntity.STATUS_INVALID_STRUCTURE -> "invalid_structure";
            case FluxMatterEngineBlockEntity.STATUS_NO_CATALYST -> "no_catalyst";
            case FluxMatterEngineBlockEntity.STATUS_NO_POWER -> "no_power";
            case FluxMatterEngineBlockEntity.STATUS_TANK_FULL -> "tank_full";
            case FluxMatterEngineBlockEntity.STATUS_RUNNING -> "running";
            default -> "idle";
        };
        return Component.translatable("gui.replicationfluxworks.status." + key);
    }
}
