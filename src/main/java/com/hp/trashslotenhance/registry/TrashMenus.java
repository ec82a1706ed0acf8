/*
 * Registers the mod's single menu type, trash_menu under the mod's id, through a deferred
 * register. The entry reaches the menu registry only after register has attached the deferred
 * register to the mod event bus and that bus posts its registry event, so TRASH_MENU cannot be
 * read before then.
 */
package com.hp.trashslotenhance.registry;

import com.hp.trashslotenhance.TrashSlotEnhance;
import com.hp.trashslotenhance.menu.TrashMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TrashMenus {
    private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(BuiltInRegistries.MENU, TrashSlotEnhance.MOD_ID);

    /**
     * The client builds its menu through the buffer constructor.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TrashMenu>> TRASH_MENU = MENU_TYPES.register("trash_menu",
            () -> IMenuTypeExtension.create(TrashMenu::new));

    private TrashMenus() {
    }

    /**
     * This must run before the mod bus posts RegisterEvent, or trash_menu is never added.
     */
    public static void register(IEventBus modEventBus) {
        MENU_TYPES.register(modEventBus);
    }
}
