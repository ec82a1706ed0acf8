package com.hp.trashslotenhance.example;

import com.hp.trashslotenhance.TrashSlotEnhance;
import com.hp.trashslotenhance.client.TrashSlotEnhanceClient;
import com.hp.trashslotenhance.data.TrashData;

import net.blay09.mods.trashslot.client.TrashSlotGuiHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;

/**
 * Does the host's part on the stand-in game: loads the mod through its two @Mod classes, gives a new
 * player the items named in the arguments, and plays one pass through the trash menu.
 */
public final class Example {
    private Example() {
    }

    /**
     * Each argument is an item id; its display stack goes into the server player's inventory
     * before the first tick.
     */
    public static void main(String[] args) throws Exception {
        Minecraft game = Minecraft.getInstance();
        game.load(TrashSlotEnhance.class, TrashSlotEnhanceClient.class);
        game.join();
        for (String id : args) {
            game.serverPlayer.getInventory().add(TrashData.createDisplayStack(id));
        }
        // This tick runs the player tick and sends menu changes to the client, so the screen below
        // sees the given items.
        game.tick();

        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) game.screen;
        // A right-click (button 1) on the middle of the 16 px trash slot opens the trash menu.
        game.click(screen.getLeftPos() + TrashSlotGuiHandler.getTrashSlot().x + 8, screen.getTopPos() + TrashSlotGuiHandler.getTrashSlot().y + 8, 1);
        // Menu slot 54 is the first hotbar slot, which holds the first given item.
        game.serverPlayer.containerMenu.clicked(54, 0, ClickType.QUICK_MOVE, game.serverPlayer);
        game.tick();
        // Child 0 is the marks tab and child 1 the history tab.
        Button history = game.screen.children().get(1);
        game.click(history.x + 1, history.y + 1, 0);

        System.out.println(game.screen.title.getString() + " screen drew:");
        game.render(0, 0).drawn.forEach(line -> System.out.println("  " + line));
        System.out.println("marked: " + TrashData.getMarkedIds(game.serverPlayer));
        System.out.println("history: " + TrashData.getHistory(game.serverPlayer));
        System.out.print("inventory:");
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            if (!game.player.getInventory().getItem(slot).isEmpty()) {
                System.out.print(" " + game.player.getInventory().getItem(slot));
            }
        }
        System.out.println();
    }
}
