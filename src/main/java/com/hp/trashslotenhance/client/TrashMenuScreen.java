/*
 * Client screen for TrashMenu. It draws a shortened chest background and two buttons left of the
 * panel that ask the server through TrashNetwork to switch between the mark and history tabs. It
 * also draws tab-specific titles and hints above the panel. On the mark tab, scrolling over the
 * grid sends a scroll request in place of the default handling. Each client tick lets the menu
 * count down its blocked-retrieval message.
 */
package com.hp.trashslotenhance.client;

import com.hp.trashslotenhance.menu.TrashMenu;
import com.hp.trashslotenhance.network.TrashNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class TrashMenuScreen extends AbstractContainerScreen<TrashMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/generic_54.png");
    /**
     * Grid origin inside the panel; 162 by 54 is nine by three slots of 18 pixels each.
     */
    private static final int GRID_X = 8;
    private static final int GRID_Y = 18;
    private static final int GRID_WIDTH = 162;
    private static final int GRID_HEIGHT = 54;

    public TrashMenuScreen(TrashMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The player inventory label sits 94 pixels above the bottom edge, so 168 - 94 = 74 in
        // panel coordinates.
        this.imageHeight = 168;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        // Buttons sit 76 pixels left of the panel (72 wide plus a 4 pixel gap) but never closer
        // than 2 pixels to the screen edge, so on narrow screens they can overlap the panel.
        int markTabX = Math.max(2, leftPos - 76);
        int markTabY = topPos + 17;
        int historyTabY = topPos + 53;

        addRenderableWidget(Button.builder(Component.translatable("trashslot_enhance.ui.mark_button"),
                        button -> TrashNetwork.sendTab(TrashMenu.MARK_TAB, menu.containerId))
                .bounds(markTabX, markTabY, 72, 20)
                .build());

        addRenderableWidget(Button.builder(Component.translatable("trashslot_enhance.ui.history_button"),
                        button -> TrashNetwork.sendTab(TrashMenu.HISTORY_TAB, menu.containerId))
                .bounds(markTabX, historyTabY, 72, 20)
                .build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void containerTick() {
        // Drives the countdown that decides whether the history tab shows its retrieval warning in
        // renderLabels.
        menu.tickBlockedRetrievalMessage();
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Stitches two strips of the 54-slot chest texture: rows 0 to 70 hold the title and three
        // slot rows, and the strip from row 126 holds the player inventory, drawn straight below
        // at topPos + 71.
        guiGraphics.blit(CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth, 71);
        guiGraphics.blit(CONTAINER_BACKGROUND, leftPos, topPos + 71, 0, 126, imageWidth, 96);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title follows the active tab, reusing the button labels.
        String titleKey = menu.getTab() == TrashMenu.MARK_TAB
                ? "trashslot_enhance.ui.mark_button"
                : "trashslot_enhance.ui.history_button";
        guiGraphics.drawString(font,
                Component.translatable(titleKey),
                titleLabelX,
                titleLabelY,
                0x404040,
                false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);

        if (menu.getTab() == TrashMenu.MARK_TAB) {
            Component line1 = Component.translatable("trashslot_enhance.ui.mark_instruction_line_1");
            Component line2 = Component.translatable("trashslot_enhance.ui.mark_instruction_line_2");
            // Drawn above the panel, clamped so it stays on screen
            int hintY = Math.max(-topPos, -24);
            guiGraphics.drawString(font,
                    line1,
                    (imageWidth - font.width(line1)) / 2,
                    hintY,
                    0xFFFFFF,
                    true);
            guiGraphics.drawString(font,
                    line2,
                    (imageWidth - font.width(line2)) / 2,
                    hintY + 10,
                    0xFFFFFF,
                    true);
        }

        // The warning shows only while the menu's countdown is positive, at a fixed 14 pixels
        // above the panel.
        if (menu.getTab() == TrashMenu.HISTORY_TAB && menu.getBlockedRetrievalMessageTicks() > 0) {
            Component message = Component.translatable("trashslot_enhance.ui.unmark_before_retrieve");
            guiGraphics.drawString(font,
                    message,
                    (imageWidth - font.width(message)) / 2,
                    -14,
                    0xFFFFFF,
                    true);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int gridLeft = leftPos + GRID_X;
        int gridTop = topPos + GRID_Y;
        // Bounds are half-open, so a pointer on the grid's right or bottom edge pixel falls
        // outside; a zero scrollY, as with purely horizontal scrolling, is passed on to the
        // default handling.
        if (menu.getTab() == TrashMenu.MARK_TAB
                && mouseX >= gridLeft && mouseX < gridLeft + GRID_WIDTH
                && mouseY >= gridTop && mouseY < gridTop + GRID_HEIGHT
                && scrollY != 0) {
            // Only a direction is sent: wheel up (positive scrollY) becomes -1 and wheel down
            // becomes +1, whatever the scroll magnitude.
            TrashNetwork.sendScroll(scrollY > 0 ? -1 : 1, menu.containerId);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }
}
