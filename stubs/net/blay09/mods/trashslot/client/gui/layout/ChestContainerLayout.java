// Stand-in for Trash Slot's chest layout: it places the trash slot below the panel's bottom-right corner.
package net.blay09.mods.trashslot.client.gui.layout;

import net.blay09.mods.trashslot.client.TrashSlotSlot;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class ChestContainerLayout {
    public TrashSlotSlot createSlot(AbstractContainerScreen<?> screen) {
        return new TrashSlotSlot(screen.getXSize() - 18, screen.getYSize() + 2);
    }
}
