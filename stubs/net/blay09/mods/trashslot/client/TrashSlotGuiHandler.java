// Stand-in for Trash Slot's screen handler: the open screen's trash slot, placed by its class's layout.
package net.blay09.mods.trashslot.client;

import net.blay09.mods.trashslot.client.gui.layout.ChestContainerLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public final class TrashSlotGuiHandler {
    private static ChestContainerLayout trashSlotComponent;
    private static TrashSlotSlot trashSlot;

    private TrashSlotGuiHandler() {
    }

    public static void onScreenInit(Screen screen) {
        trashSlotComponent = LayoutManager.getLayout(screen.getClass());
        trashSlot = trashSlotComponent == null ? null : trashSlotComponent.createSlot((AbstractContainerScreen<?>) screen);
    }

    public static ChestContainerLayout getTrashSlotComponent() {
        return trashSlotComponent;
    }

    public static TrashSlotSlot getTrashSlot() {
        return trashSlot;
    }
}
