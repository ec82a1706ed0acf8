/*
 * Base class for the game tests. Its static block loads the mod once into the shared test game,
 * and before each test a new client and server player join with the inventory screen open. The
 * helpers change the server player's data and inventory, read the client's copy of the menu, and
 * click the trash slot by its place on screen, so each test drives the code through the same paths
 * a player's input takes.
 */
package com.hp.trashslotenhance;

import com.hp.trashslotenhance.client.TrashSlotEnhanceClient;
import com.hp.trashslotenhance.data.TrashData;
import com.hp.trashslotenhance.menu.TrashMenu;

import java.util.List;

import net.blay09.mods.trashslot.client.TrashSlotGuiHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once, as the example does, and joins a new player for each test.
 */
abstract class GameTest {
    static final Minecraft GAME = Minecraft.getInstance();

    static {
        try {
            GAME.load(TrashSlotEnhance.class, TrashSlotEnhanceClient.class);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    ServerPlayer server;

    @BeforeEach
    void join() {
        // The width is reset because a test may narrow it. At 427 the 176 px panel gets leftPos
        // (427 - 176) / 2 = 125.
        GAME.width = 427;
        GAME.join();
        server = GAME.serverPlayer;
    }

    // Clicks the middle of the trash slot, or offset px right of it.
    boolean clickTrashSlot(int offset, int button) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) GAME.screen;
        // Adding 8 reaches the centre of the 16 px slot: with leftPos 125 and slot x 158, the
        // click lands at x 291.
        return GAME.click(screen.getLeftPos() + TrashSlotGuiHandler.getTrashSlot().x + 8 + offset,
                screen.getTopPos() + TrashSlotGuiHandler.getTrashSlot().y + 8, button);
    }

    TrashMenu open() {
        clickTrashSlot(0, 1);
        return (TrashMenu) server.containerMenu;
    }

    TrashMenu clientMenu() {
        return (TrashMenu) GAME.player.containerMenu;
    }

    void give(int slot, Item item, int count) {
        // This sets only the server's copy, so the client's inventory shows the stack only after
        // the server syncs.
        server.getInventory().setItem(slot, new ItemStack(item, count));
    }

    void mark(int count) {
        for (int i = 0; i < count; i++) {
            TrashData.addMarkedId(server, "test:mark_" + i);
        }
    }

    List<String> history() {
        return TrashData.getHistory(server).stream().map(ItemStack::toString).toList();
    }
}
