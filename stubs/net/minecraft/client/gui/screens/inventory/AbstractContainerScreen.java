// Stand-in for Minecraft's AbstractContainerScreen: a panel centred on the screen over a menu. It
// implements Balm's accessor, as Balm's mixin makes it do.
package net.minecraft.client.gui.screens.inventory;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.api.event.client.screen.ContainerScreenDrawEvent;
import net.blay09.mods.balm.mixin.AbstractContainerScreenAccessor;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements AbstractContainerScreenAccessor {
    protected final T menu;
    protected final Component playerInventoryTitle = Component.translatable("container.inventory");
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY = imageHeight - 94;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public int getXSize() {
        return imageWidth;
    }

    public int getYSize() {
        return imageHeight;
    }

    @Override
    public final void tick() {
        containerTick();
    }

    protected void containerTick() {
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    /**
     * Draws no slots, items or carried stack, unlike the game's AbstractContainerScreen.render.
     */
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        Balm.getEvents().fireEvent(new ContainerScreenDrawEvent.Background(this, guiGraphics, mouseX, mouseY));
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.translate(leftPos, topPos);
        renderLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.translate(-leftPos, -topPos);
    }

    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }

    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Empty here, unlike the game, which draws the hovered slot item's tooltip.
     */
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public boolean callIsHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - leftPos;
        double y = mouseY - topPos;
        return x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17;
    }

    @Override
    public int getLeftPos() {
        return leftPos;
    }

    @Override
    public int getTopPos() {
        return topPos;
    }
}
