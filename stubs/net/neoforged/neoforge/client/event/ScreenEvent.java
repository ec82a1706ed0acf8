// Stand-in for NeoForge's screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static final class MouseButtonPressed {
        private MouseButtonPressed() {
        }

        public static class Pre extends ScreenEvent implements ICancellableEvent {
            private final double mouseX;
            private final double mouseY;
            private final int button;

            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.button = button;
            }

            public double getMouseX() {
                return mouseX;
            }

            public double getMouseY() {
                return mouseY;
            }

            public int getButton() {
                return button;
            }
        }
    }
}
