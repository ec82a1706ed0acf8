/*
 * Client hooks that tie the existing trash slot to the trash menu. A right-click over the trash
 * slot in any container screen asks the server to open the menu, and hovering over it draws a hint
 * below the slot. Both paths stop unless a trash slot component is present, a trash slot exists,
 * and the pointer is over it according to the screen accessor's hover test.
 */
package com.hp.trashslotenhance.client;

import com.hp.trashslotenhance.network.TrashNetwork;

import net.blay09.mods.balm.api.event.client.screen.ContainerScreenDrawEvent;
import net.blay09.mods.balm.mixin.AbstractContainerScreenAccessor;
import net.blay09.mods.trashslot.client.TrashSlotGuiHandler;
import net.blay09.mods.trashslot.client.TrashSlotSlot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public final class TrashSlotClientHooks {
    private TrashSlotClientHooks() {
    }

    /**
     * Returns true only after sending the open request, so the caller can cancel the click; every
     * other case returns false and leaves the click to the screen.
     */
    public static boolean openIfTrashSlot(Screen screen, double mouseX, double mouseY, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_RIGHT || !(screen instanceof AbstractContainerScreen<?> containerScreen)) {
            return false;
        }

        if (TrashSlotGuiHandler.getTrashSlotComponent() == null) {
            return false;
        }

        TrashSlotSlot trashSlot = TrashSlotGuiHandler.getTrashSlot();
        if (trashSlot == null || !((AbstractContainerScreenAccessor) containerScreen).callIsHovering(trashSlot, mouseX, mouseY)) {
            return false;
        }

        TrashNetwork.sendOpen();
        return true;
    }

    public static void renderMoreFeaturesHint(ContainerScreenDrawEvent.Background event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }

        if (TrashSlotGuiHandler.getTrashSlotComponent() == null) {
            return;
        }

        TrashSlotSlot trashSlot = TrashSlotGuiHandler.getTrashSlot();
        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        if (trashSlot == null || !accessor.callIsHovering(trashSlot, event.getMouseX(), event.getMouseY())) {
            return;
        }

        Font font = Minecraft.getInstance().font;
        Component text = Component.translatable("trashslot_enhance.ui.more_features_hint");
        // Converts the slot's panel-relative position to screen coordinates.
        int x = accessor.getLeftPos() + trashSlot.x;
        int y = accessor.getTopPos() + trashSlot.y;
        // Centres the text on the 16 pixel slot (x + 8 minus half the width), then clamps it to
        // stay 4 pixels inside both screen edges; e.g. slot x = 100 with 60 pixel text gives 78.
        int textX = Math.max(4, Math.min(x + 8 - font.width(text) / 2, screen.width - font.width(text) - 4));
        // Places the text 26 pixels below the slot top, pulled up if that would come within 4
        // pixels of the screen bottom.
        int textY = Math.min(y + 26, screen.height - font.lineHeight - 4);
        event.getGuiGraphics().drawString(font, text, textX, textY, 0xFFFFFF, true);
    }
}
