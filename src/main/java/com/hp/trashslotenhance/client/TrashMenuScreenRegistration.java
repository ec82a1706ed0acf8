/*
 * Hooks the trash menu into client screen registration. TrashMenuScreen is given a
 * ChestContainerLayout in LayoutManager, and the registered menu type is bound to a factory that
 * builds that screen.
 */
package com.hp.trashslotenhance.client;

import com.hp.trashslotenhance.registry.TrashMenus;

import net.blay09.mods.trashslot.client.LayoutManager;
import net.blay09.mods.trashslot.client.gui.layout.ChestContainerLayout;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class TrashMenuScreenRegistration {
    private TrashMenuScreenRegistration() {
    }

    public static void registerScreens(RegisterMenuScreensEvent event) {
        LayoutManager.registerLayout(TrashMenuScreen.class, new ChestContainerLayout());
        event.register(TrashMenus.TRASH_MENU.get(),
                (menu, playerInventory, title) -> new TrashMenuScreen(menu, playerInventory, title));
    }
}
