// Stand-in for Minecraft's GuiGraphics: it draws nothing, and keeps a line for each texture and text
// drawn, at its place on the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private int originX;
    private int originY;

    public void translate(int x, int y) {
        originX += x;
        originY += y;
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(texture + " " + width + "x" + height + " from " + u + "," + v + " at " + (originX + x) + "," + (originY + y));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("\"" + text.getString() + "\" at " + (originX + x) + "," + (originY + y));
    }
}
