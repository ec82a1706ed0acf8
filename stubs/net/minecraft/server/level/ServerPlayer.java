// Stand-in for Minecraft's ServerPlayer: its menus send their changes to its client's menus.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft, openMenu does not close the open menu first and never wraps ids at 100.
 */
public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Player client) {
        super(false);
        inventoryMenu.remote = client.inventoryMenu;
    }

    public void openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.constructor().createMenu(++containerCounter, getInventory(), this);
        containerMenu.remote = Minecraft.getInstance().openMenu(containerMenu.getType(), containerMenu.containerId, provider.title());
        containerMenu.broadcastFullState();
    }
}
