// Stand-in for Minecraft's Font: 6 px a character, 9 px a line.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int width(Component text) {
        return text.getString().length() * 6;
    }
}
