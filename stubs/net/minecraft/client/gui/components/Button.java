// Stand-in for Minecraft's Button and its builder: a box that runs its action on a left click inside it.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final Consumer<Button> onPress;
    public int x;
    public int y;
    public int width;
    public int height;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, Consumer<Button> onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    public void render(GuiGraphics guiGraphics) {
        Font font = Minecraft.getInstance().font;
        guiGraphics.drawString(font, message, x + (width - font.width(message)) / 2, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Unlike Minecraft's widgets, this makes no active or visible check and plays no click
        // sound. As in the game, only button 0 counts.
        boolean inside = button == 0 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) {
            onPress.accept(this);
        }
        return inside;
    }
}
