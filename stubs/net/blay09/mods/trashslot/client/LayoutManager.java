// Stand-in for Trash Slot's LayoutManager: the screen classes that get a trash slot, with the layout
// that places it; the player's inventory screen has one, as in the game.
package net.blay09.mods.trashslot.client;

import java.util.HashMap;
import java.util.Map;

import net.blay09.mods.trashslot.client.gui.layout.ChestContainerLayout;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

public final class LayoutManager {
    private static final Map<Class<?>, ChestContainerLayout> LAYOUTS = new HashMap<>(Map.of(InventoryScreen.class, new ChestContainerLayout()));

    private LayoutManager() {
    }

    public static void registerLayout(Class<?> screenClass, ChestContainerLayout layout) {
        LAYOUTS.put(screenClass, layout);
    }

    public static ChestContainerLayout getLayout(Class<?> screenClass) {
        return LAYOUTS.get(screenClass);
    }
}
