/*
 * A menu whose 27 top slots show either the player's marked item ids or their saved history, above
 * 27 inventory and 9 hotbar slots. Three synced ints hold the tab, the mark-list scroll offset and
 * a blocked-retrieval message countdown. The server changes these ints, calls refreshDisplay to
 * rebuild the top slots from TrashData, then broadcastChanges to send them to the client. On the
 * mark tab, right-clicking a top slot removes that mark and shift-clicking an inventory item adds
 * one. On the history tab, items can be taken unless their id is marked, and the remaining stacks
 * are then packed to the front and saved.
 */
package com.hp.trashslotenhance.menu;

import com.hp.trashslotenhance.data.TrashData;
import com.hp.trashslotenhance.registry.TrashMenus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class TrashMenu extends AbstractContainerMenu {
    public static final int MARK_TAB = 0;
    public static final int HISTORY_TAB = 1;
    public static final int DISPLAY_X = 8;
    public static final int DISPLAY_Y = 18;
    public static final int INVENTORY_Y = 86;
    public static final int HOTBAR_Y = 144;

    /**
     * Display slots take menu indices 0-26, so any index at or above this count is a player slot.
     */
    private static final int TOP_SIZE = 27;
    private static final int TAB_DATA = 0;
    private static final int SCROLL_DATA = 1;
    private static final int BLOCKED_RETRIEVAL_DATA = 2;

    private final SimpleContainer displayContainer;
    private final ContainerData data;

    public TrashMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(TOP_SIZE), new SimpleContainerData(3));
    }

    /**
     * Both public constructors start from an empty 27-slot container and three zeroed ints; on the
     * client these are filled only by server sync.
     */
    public TrashMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buffer) {
        this(containerId, inventory, new SimpleContainer(TOP_SIZE), new SimpleContainerData(3));
    }

    private TrashMenu(int containerId, Inventory inventory, SimpleContainer displayContainer, ContainerData data) {
        super(TrashMenus.TRASH_MENU.get(), containerId);
        this.displayContainer = displayContainer;
        this.data = data;

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Display slots fill row by row, 18 pixels apart: slot 20 (row 2, column 2) sits
                // at x 44, y 54.
                int slotIndex = row * 9 + column;
                addSlot(new Slot(displayContainer, slotIndex, DISPLAY_X + column * 18, DISPLAY_Y + row * 18) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return false;
                    }

                    @Override
                    public boolean mayPickup(Player player) {
                        // Taking is possible only on the history tab; the client always allows it,
                        // and the server refuses stacks whose item id is currently marked.
                        return getTab() == HISTORY_TAB
                                && (player.level().isClientSide || !TrashData.getMarkedIds(player).contains(TrashData.getItemId(getItem())));
                    }
                });
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9-35 become menu slots 27-53; for example row 1, column 2 maps
                // to inventory index 20, and hotbar indices 0-8 follow as slots 54-62.
                int inventoryIndex = column + row * 9 + 9;
                addSlot(new Slot(inventory, inventoryIndex, DISPLAY_X + column * 18, INVENTORY_Y + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, DISPLAY_X + column * 18, HOTBAR_Y));
        }

        // Registering the data makes the three ints sync to the client; only the server fills the
        // display.
        addDataSlots(data);
        if (!inventory.player.level().isClientSide) {
            refreshDisplay(inventory.player);
        }
    }

    public int getTab() {
        return data.get(TAB_DATA);
    }

    public int getScrollOffset() {
        return data.get(SCROLL_DATA);
    }

    public int getBlockedRetrievalMessageTicks() {
        return data.get(BLOCKED_RETRIEVAL_DATA);
    }

    /**
     * Called each client tick; stops at zero so the counter never goes negative.
     */
    public void tickBlockedRetrievalMessage() {
        if (getBlockedRetrievalMessageTicks() > 0) {
            data.set(BLOCKED_RETRIEVAL_DATA, getBlockedRetrievalMessageTicks() - 1);
        }
    }

    /**
     * Rebuilds and resends only while the history tab is open on the server, so calls on the mark
     * tab do nothing.
     */
    public void refreshHistory(Player player) {
        if (!player.level().isClientSide && getTab() == HISTORY_TAB) {
            refreshDisplay(player);
            broadcastChanges();
        }
    }

    public void setTab(Player player, int tab) {
        // Values other than the two tab constants are ignored; switching tabs always resets the
        // scroll to the top.
        if (player.level().isClientSide || tab != MARK_TAB && tab != HISTORY_TAB) {
            return;
        }
        data.set(TAB_DATA, tab);
        data.set(SCROLL_DATA, 0);
        refreshDisplay(player);
        broadcastChanges();
    }

    public void scrollMarks(Player player, int direction) {
        if (player.level().isClientSide || getTab() != MARK_TAB || direction == 0) {
            return;
        }
        // The offset is clamped to 0..(marks - 27): with 40 marks the limit is 13, so an offset of
        // 12 plus a direction of 5 lands on 13.
        int maximumOffset = Math.max(0, TrashData.getMarkedIds(player).size() - TOP_SIZE);
        data.set(SCROLL_DATA, Math.max(0, Math.min(maximumOffset, getScrollOffset() + direction)));
        refreshDisplay(player);
        broadcastChanges();
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // On the mark tab every click on a display slot stops here; only a server-side right-click
        // pickup acts, removing the mark shown in that slot.
        if (getTab() == MARK_TAB && slotId >= 0 && slotId < TOP_SIZE) {
            if (clickType == ClickType.PICKUP && button == 1 && !player.level().isClientSide) {
                List<String> ids = TrashData.getMarkedIds(player);
                int markIndex = getScrollOffset() + slotId;
                if (markIndex < ids.size()) {
                    String id = ids.get(markIndex);
                    TrashData.removeMarkedId(player, id);
                    // Clamps the offset to the count after removal: with 30 marks and offset 3,
                    // removing one allows at most 30 - 1 - 27 = 2.
                    data.set(SCROLL_DATA, Math.min(getScrollOffset(), Math.max(0, ids.size() - 1 - TOP_SIZE)));
                    refreshDisplay(player);
                    broadcastChanges();
                }
            }
            return;
        }

        // A left shift-click on a player slot in the mark tab marks that item's id instead of
        // moving the stack; an empty id is skipped.
        if (getTab() == MARK_TAB && clickType == ClickType.QUICK_MOVE && button == 0 && slotId >= TOP_SIZE && slotId < slots.size()) {
            if (!player.level().isClientSide) {
                String id = TrashData.getItemId(slots.get(slotId).getItem());
                if (!id.isEmpty()) {
                    List<String> ids = TrashData.getMarkedIds(player);
                    // Newness is checked before adding, since only a new mark moves the scroll.
                    boolean added = !ids.contains(id);
                    TrashData.addMarkedId(player, id);
                    TrashData.purgeMarkedItems(player);
                    if (added) {
                        // Scrolls to the end of the list: with 27 marks before adding, the new
                        // count 28 gives offset 1, so the last 27 show.
                        data.set(SCROLL_DATA, Math.max(0, ids.size() + 1 - TOP_SIZE));
                    }
                    refreshDisplay(player);
                    broadcastChanges();
                }
            }
            return;
        }

        // On the history tab, display-slot clicks and double-click collects (PICKUP_ALL) from any
        // slot are checked, since a collect can pull stacks out of the display.
        if (getTab() == HISTORY_TAB && slotId >= 0 && (slotId < TOP_SIZE || clickType == ClickType.PICKUP_ALL)) {
            if (!player.level().isClientSide) {
                String id = TrashData.getItemId(slots.get(slotId).getItem());
                // A marked item is refused: the message countdown is set to 60 ticks and the full
                // state is resent so the client drops any change it already made locally.
                if (!id.isEmpty() && TrashData.getMarkedIds(player).contains(id)) {
                    data.set(BLOCKED_RETRIEVAL_DATA, 60);
                    broadcastFullState();
                    return;
                }
            }
            super.clicked(slotId, button, clickType, player);
            if (!player.level().isClientSide) {
                // After a vanilla click succeeds, the history is packed and saved so taken stacks
                // leave no gaps.
                compactAndSaveHistory(player);
                broadcastChanges();
            }
            return;
        }

        super.clicked(slotId, button, clickType, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Only display slots on the history tab can be shift-clicked out; an empty result tells
        // the caller nothing moved.
        if (getTab() != HISTORY_TAB || slotIndex < 0 || slotIndex >= TOP_SIZE) {
            return ItemStack.EMPTY;
        }

        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        if (!player.level().isClientSide && TrashData.getMarkedIds(player).contains(TrashData.getItemId(slot.getItem()))) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        ItemStack original = stackInSlot.copy();
        // Targets the player slots searching backward from the last one, so the hotbar is tried
        // first.
        if (!moveItemStackTo(stackInSlot, TOP_SIZE, slots.size(), true)) {
            return ItemStack.EMPTY;
        }
        if (stackInSlot.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // An unchanged count means nothing merged, so EMPTY is returned and the shift-click ends.
        if (stackInSlot.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        slot.onTake(player, stackInSlot);
        if (!player.level().isClientSide) {
            compactAndSaveHistory(player);
            broadcastChanges();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    private void refreshDisplay(Player player) {
        if (player.level().isClientSide) {
            return;
        }
        // Clearing first leaves slots beyond the current list empty.
        for (int i = 0; i < TOP_SIZE; i++) {
            displayContainer.setItem(i, ItemStack.EMPTY);
        }

        if (getTab() == MARK_TAB) {
            List<String> ids = TrashData.getMarkedIds(player);
            int maximumOffset = Math.max(0, ids.size() - TOP_SIZE);
            // Clamped again because the mark list may have shrunk since the offset was set.
            data.set(SCROLL_DATA, Math.min(getScrollOffset(), maximumOffset));
            for (int i = 0; i < TOP_SIZE; i++) {
                int markIndex = getScrollOffset() + i;
                if (markIndex >= ids.size()) {
                    break;
                }
                ItemStack displayStack = TrashData.createDisplayStack(ids.get(markIndex));
                // A mark whose display stack is empty leaves its slot blank rather than shifting
                // later marks up.
                if (!displayStack.isEmpty()) {
                    displayContainer.setItem(i, displayStack);
                }
            }
            return;
        }

        List<ItemStack> history = TrashData.getHistory(player);
        for (int i = 0; i < history.size() && i < TOP_SIZE; i++) {
            displayContainer.setItem(i, history.get(i));
        }
    }

    /**
     * Packs non-empty display stacks to the front in order, e.g. empty, A, empty, B becomes A, B,
     * then saves the container as the history.
     */
    private void compactAndSaveHistory(Player player) {
        ArrayList<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < TOP_SIZE; i++) {
            ItemStack stack = displayContainer.getItem(i);
            if (!stack.isEmpty()) {
                stacks.add(stack.copy());
            }
        }
        for (int i = 0; i < TOP_SIZE; i++) {
            displayContainer.setItem(i, ItemStack.EMPTY);
        }
        for (int i = 0; i < stacks.size(); i++) {
            displayContainer.setItem(i, stacks.get(i));
        }
        TrashData.saveHistory(player, displayContainer);
    }
}
