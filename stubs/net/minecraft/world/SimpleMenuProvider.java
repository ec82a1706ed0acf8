// Stand-in for Minecraft's SimpleMenuProvider: how to build a server menu, and its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(MenuConstructor constructor, Component title) {
    public interface MenuConstructor {
        AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
    }
}
