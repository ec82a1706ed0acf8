// Stand-in for Minecraft's Screen: a size, a title and buttons that take clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public int width;
    public int height;
    protected final Font font = Minecraft.getInstance().font;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button button) {
        children.add(button);
    }

    public List<Button> children() {
        return children;
    }

    public void tick() {
    }

    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        children.forEach(button -> button.render(guiGraphics));
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button));
    }

    /**
     * This always returns false, while Minecraft's screen passes the scroll to the child under the
     * pointer.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }
}
