// Stand-in for Balm's container screen draw events.
package net.blay09.mods.balm.api.event.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public final class ContainerScreenDrawEvent {
    private ContainerScreenDrawEvent() {
    }

    public static class Background extends Event {
        private final Screen screen;
        private final GuiGraphics guiGraphics;
        private final int mouseX;
        private final int mouseY;

        public Background(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
            this.screen = screen;
            this.guiGraphics = guiGraphics;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public Screen getScreen() {
            return screen;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        public int getMouseX() {
            return mouseX;
        }

        public int getMouseY() {
            return mouseY;
        }
    }
}
