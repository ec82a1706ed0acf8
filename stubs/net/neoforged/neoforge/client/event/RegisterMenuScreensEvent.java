// Stand-in for NeoForge's RegisterMenuScreensEvent: keeps the screen constructor of each menu type.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;

/**
 * Registering a menu type twice replaces its screen here, where Minecraft throws on a duplicate.
 */
public class RegisterMenuScreensEvent extends Event {
    public static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();

    public <M extends AbstractContainerMenu> void register(MenuType<M> menuType, ScreenConstructor<M> constructor) {
        SCREENS.put(menuType, constructor);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        Screen create(M menu, Inventory inventory, Component title);
    }
}
