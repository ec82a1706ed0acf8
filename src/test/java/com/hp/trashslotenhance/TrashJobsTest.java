/*
 * Plays the trash features through the test game as a player would: opening the trash menu from
 * the trash slot or by payload, marking and unmarking items, scrolling the mark grid, switching to
 * the history tab, taking stacks back, the tick purge, the hover hint and what each screen draws.
 * Many tests act on the server menu and then read the client's copy, so they also check that each
 * change reaches the client. Screen positions come from a 427 by 240 screen, where the inventory
 * panel sits at 125,37 and the trash panel at 125,36.
 */
package com.hp.trashslotenhance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.trashslotenhance.client.TrashMenuScreen;
import com.hp.trashslotenhance.data.TrashData;
import com.hp.trashslotenhance.menu.TrashMenu;
import com.hp.trashslotenhance.network.TrashNetwork;
import com.hp.trashslotenhance.registry.TrashMenus;

import java.util.List;

import net.blay09.mods.trashslot.client.LayoutManager;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class TrashJobsTest extends GameTest {
    /**
     * This is the prefix of each panel blit line. Its trailing space matches the space that
     * GuiGraphics puts before the size.
     */
    private static final String PANEL = "minecraft:textures/gui/container/generic_54.png ";

    @Test
    void loadingRegistersMenuPayloadAndScreen() {
        // The menu type must sit in the menu registry under trashslot_enhance:trash_menu, and
        // TrashMenuScreen must have a trash slot layout.
        assertSame(TrashMenus.TRASH_MENU.get(), BuiltInRegistries.MENU.get(ResourceLocation.fromNamespaceAndPath("trashslot_enhance", "trash_menu")));
        assertTrue(LayoutManager.getLayout(TrashMenuScreen.class) != null);
        // The open payload must open the menu on the server and its screen on the client, both
        // with the same container id.
        TrashNetwork.sendOpen();
        assertInstanceOf(TrashMenu.class, server.containerMenu);
        assertInstanceOf(TrashMenuScreen.class, GAME.screen);
        assertEquals(server.containerMenu.containerId, GAME.player.containerMenu.containerId);
    }

    @Test
    void rightClickOnTrashSlotOpensTrashMenu() {
        // click returns false only when a listener cancels the press. A left click on the slot and
        // a right click 20 px right of its centre, past the slot's 18 px box, both reach the
        // screen and leave the inventory menu open. Only the right click on the slot is taken, and
        // it opens the trash menu.
        assertTrue(clickTrashSlot(0, 0));
        assertTrue(clickTrashSlot(20, 1));
        assertSame(server.inventoryMenu, server.containerMenu);
        assertFalse(clickTrashSlot(0, 1));
        assertInstanceOf(TrashMenu.class, server.containerMenu);
        assertInstanceOf(TrashMenuScreen.class, GAME.screen);
        assertEquals("Trash", GAME.screen.title.getString());
    }

    @Test
    void shiftClickMarksItemAndTrashesEveryStackOfIt() {
        // 27 marks fill exactly one page of 27 mark cells, so the mark added below must scroll the
        // grid.
        mark(27);
        TrashMenu menu = open();
        give(0, Items.DIRT, 5);
        give(9, Items.DIRT, 3);
        server.containerMenu.setCarried(new ItemStack(Items.DIRT, 2));
        // Menu slot 35 is player slot 17, which is empty, so this shift-click marks nothing.
        menu.clicked(35, 0, ClickType.QUICK_MOVE, server);
        assertEquals(27, TrashData.getMarkedIds(server).size());

        menu.clicked(27, 0, ClickType.QUICK_MOVE, server);
        assertEquals("minecraft:dirt", TrashData.getMarkedIds(server).get(27));
        // Every dirt stack goes to history, the inventory slots first in order and then the
        // cursor: slot 0's 5, slot 9's 3, and the carried 2.
        assertEquals(List.of("5 minecraft:dirt", "3 minecraft:dirt", "2 minecraft:dirt"), history());
        assertTrue(GAME.player.getInventory().getItem(0).isEmpty());
        assertTrue(server.containerMenu.getCarried().isEmpty());
        // The offset counts single marks. 28 marks over 27 cells allow offsets 0 and 1, and at
        // offset 1 the new 28th mark shows in the last cell, 26, as a one-item stack.
        assertEquals(1, clientMenu().getScrollOffset());
        assertEquals("1 minecraft:dirt", clientMenu().slots.get(26).getItem().toString());
    }

    @Test
    void rightClickOnMarkRemovesItAndClampsScroll() {
        // There are 30 marks, with dirt last. Scrolling by 3 shows marks 3 to 29, so cell 26 holds
        // dirt. A left click and a shift-click on a mark must change nothing and put nothing on
        // the cursor.
        mark(29);
        TrashData.addMarkedId(server, "minecraft:dirt");
        TrashMenu menu = open();
        menu.scrollMarks(server, 3);
        menu.clicked(26, 0, ClickType.PICKUP, server);
        menu.clicked(26, 0, ClickType.QUICK_MOVE, server);
        assertEquals(30, TrashData.getMarkedIds(server).size());
        assertTrue(server.containerMenu.getCarried().isEmpty());

        // Only a right click unmarks. The 29 marks that remain allow offsets 0 to 2, so the offset
        // of 3 is clamped to 2.
        menu.clicked(26, 1, ClickType.PICKUP, server);
        assertFalse(TrashData.getMarkedIds(server).contains("minecraft:dirt"));
        assertEquals(2, clientMenu().getScrollOffset());
    }

    @Test
    void wheelOverMarkGridScrollsWithinBounds() {
        // 28 marks allow offsets 0 and 1, so the second downward step (scrollY -1) and the second
        // upward step are both clamped.
        mark(28);
        open();
        TrashMenuScreen screen = (TrashMenuScreen) GAME.screen;
        int x = screen.getLeftPos() + 20;
        int y = screen.getTopPos() + 30;
        assertTrue(screen.mouseScrolled(x, y, 0, -1));
        assertTrue(screen.mouseScrolled(x, y, 0, -1));
        assertEquals(1, clientMenu().getScrollOffset());
        assertTrue(screen.mouseScrolled(x, y, 0, 1));
        assertTrue(screen.mouseScrolled(x, y, 0, 1));
        assertEquals(0, clientMenu().getScrollOffset());

        // A sideways-only scroll, a scroll below the grid and any scroll on the history tab are
        // not taken, and each leaves the offset at 0.
        assertFalse(screen.mouseScrolled(x, y, 1, 0));
        assertFalse(screen.mouseScrolled(x, screen.getTopPos() + 80, 0, -1));
        TrashNetwork.sendTab(1, clientMenu().containerId);
        assertFalse(screen.mouseScrolled(x, y, 0, -1));
        assertEquals(0, clientMenu().getScrollOffset());
    }

    @Test
    void tabButtonsSwitchGridTitleAndResetScroll() {
        // Child 0 is the mark tab button and child 1 the history tab button. Switching resets the
        // offset from 1 to 0, fills the grid from history and retitles the panel at 133,42, which
        // is leftPos 125 plus 8 and topPos 36 plus 6.
        mark(28);
        TrashData.addHistory(server, new ItemStack(Items.STONE, 4));
        TrashMenu menu = open();
        menu.scrollMarks(server, 1);
        Button historyButton = GAME.screen.children().get(1);
        assertTrue(GAME.click(historyButton.x + 1, historyButton.y + 1, 0));
        assertEquals(1, clientMenu().getTab());
        assertEquals(0, clientMenu().getScrollOffset());
        assertEquals("4 minecraft:stone", clientMenu().slots.get(0).getItem().toString());
        assertTrue(GAME.render(0, 0).drawn.contains("\"Trash History\" at 133,42"));

        // A tab number of 2 and a wrong container id are both ignored, so the tab stays 1.
        TrashNetwork.sendTab(2, menu.containerId);
        TrashNetwork.sendTab(0, menu.containerId + 1);
        assertEquals(1, clientMenu().getTab());
        Button markButton = GAME.screen.children().get(0);
        GAME.click(markButton.x + 1, markButton.y + 1, 0);
        assertEquals(0, clientMenu().getTab());
        assertTrue(clientMenu().slots.get(0).getItem().isEmpty());
    }

    @Test
    void tickTrashesMarkedStacksFromInventoryAndCursor() {
        // One tick moves the marked stacks into history, from the inventory first and then from
        // the cursor, and leaves the unmarked stone alone.
        TrashData.addMarkedId(server, "minecraft:dirt");
        give(3, Items.DIRT, 7);
        give(4, Items.STONE, 1);
        server.containerMenu.setCarried(new ItemStack(Items.DIRT, 1));
        GAME.tick();
        assertEquals(List.of("7 minecraft:dirt", "1 minecraft:dirt"), history());
        assertTrue(GAME.player.getInventory().getItem(3).isEmpty());
        assertEquals("1 minecraft:stone", GAME.player.getInventory().getItem(4).toString());
        assertTrue(GAME.player.containerMenu.getCarried().isEmpty());
    }

    @Test
    void historyStacksAreTakenBackUnlessMarked() {
        // History holds dirt 1, stone 2, diamond 3 and dirt 4, and diamond is marked. Picking up
        // cell 0 takes dirt 1. A PICKUP_ALL on an empty player slot then also gathers dirt 4 from
        // history, so the cursor carries 5.
        TrashData.addHistory(server, new ItemStack(Items.DIRT, 1));
        TrashData.addHistory(server, new ItemStack(Items.STONE, 2));
        TrashData.addHistory(server, new ItemStack(Items.DIAMOND, 3));
        TrashData.addHistory(server, new ItemStack(Items.DIRT, 4));
        TrashData.addMarkedId(server, "minecraft:diamond");
        TrashMenu menu = open();
        TrashNetwork.sendTab(1, menu.containerId);
        menu.clicked(0, 0, ClickType.PICKUP, server);
        menu.clicked(27, 0, ClickType.PICKUP_ALL, server);
        assertEquals("5 minecraft:dirt", server.containerMenu.getCarried().toString());
        assertEquals(List.of("2 minecraft:stone", "3 minecraft:diamond"), history());
        // The shift-click sends the stone to player slot 8, and the diamond moves up to cell 0.
        menu.clicked(0, 0, ClickType.QUICK_MOVE, server);
        assertEquals("2 minecraft:stone", GAME.player.getInventory().getItem(8).toString());
        assertEquals("3 minecraft:diamond", clientMenu().slots.get(0).getItem().toString());

        // A shift-click or a pickup on the marked diamond is refused: the diamond stays in
        // history, the cursor stays empty and a 60-tick message is shown.
        menu.clicked(0, 0, ClickType.QUICK_MOVE, server);
        server.containerMenu.setCarried(ItemStack.EMPTY);
        menu.clicked(0, 0, ClickType.PICKUP, server);
        assertEquals(List.of("3 minecraft:diamond"), history());
        assertTrue(server.containerMenu.getCarried().isEmpty());
        assertEquals(60, clientMenu().getBlockedRetrievalMessageTicks());
        // The message is centred on the panel. 32 characters at 6 px make 192 px, so x is 125 +
        // (176 - 192) / 2 = 117.
        String message = "\"Unmark this item to take it back\" at 117,22";
        assertTrue(GAME.render(0, 0).drawn.contains(message));
        // 61 ticks outlast the 60-tick countdown, which must stop at 0 and hide the message.
        for (int tick = 0; tick < 61; tick++) {
            GAME.tick();
        }
        assertEquals(0, clientMenu().getBlockedRetrievalMessageTicks());
        assertFalse(GAME.render(0, 0).drawn.contains(message));
    }

    @Test
    void hoveringTrashSlotDrawsHintBelowItOnScreen() {
        assertEquals(List.of(), GAME.render(0, 0).drawn);
        // This is the centre of the trash slot: leftPos 125 plus slot x 158 (176 - 18) plus 8, and
        // topPos 37 plus slot y 168 (166 + 2) plus 8, giving 291,213.
        int x = 125 + 158 + 8;
        int y = 37 + 168 + 8;
        // The hint is 120 px wide and is centred at x 291, so it starts at 291 - 60 = 231. It is
        // drawn below the slot.
        assertEquals(List.of("\"Right-click for more\" at 231,227"), GAME.render(x, y).drawn);

        // At width 100, leftPos is (100 - 176) / 2 = -38, so the slot centre is at 128, which is x
        // - 163. The 120 px hint cannot fit centred there, and it is drawn at x 4.
        GAME.width = 100;
        GAME.setScreen(new InventoryScreen(GAME.player));
        assertEquals(List.of("\"Right-click for more\" at 4,227"), GAME.render(x - 163, y).drawn);
    }

    @Test
    void marksAndHistorySurviveRespawn() {
        // Marks and history must be copied to the respawned player. That player's tick must then
        // append its purged dirt after the copied stone.
        TrashData.addMarkedId(server, "minecraft:dirt");
        TrashData.addHistory(server, new ItemStack(Items.STONE, 1));
        GAME.respawn();
        ServerPlayer respawned = GAME.serverPlayer;
        assertEquals(List.of("minecraft:dirt"), TrashData.getMarkedIds(respawned));
        respawned.getInventory().setItem(0, new ItemStack(Items.DIRT, 2));
        GAME.tick();
        assertEquals("[1 minecraft:stone, 2 minecraft:dirt]", TrashData.getHistory(respawned).toString());
    }

    @Test
    void trashScreenDrawsPanelLabelsInstructionsAndTabs() {
        // The draw order is the panel's top 71 rows, its bottom 96 rows taken from v 126, the two
        // tab labels, the title and inventory labels, and then the two instruction lines. Each
        // instruction line is centred on the panel: 30 characters give 125 + (176 - 180) / 2 =
        // 123.
        open();
        assertEquals(List.of(
                PANEL + "176x71 from 0,0 at 125,36",
                PANEL + "176x96 from 0,126 at 125,107",
                "\"Marked Items\" at 49,59",
                "\"Trash History\" at 46,95",
                "\"Marked Items\" at 133,42",
                "\"container.inventory\" at 133,110",
                "\"Shift-click an item to mark it\" at 123,12",
                "\"Right-click a mark to unmark it\" at 120,22"), GAME.render(0, 0).drawn);
    }
}
