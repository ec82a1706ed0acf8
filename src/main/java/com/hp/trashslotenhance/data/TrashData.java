/*
 * Stores each player's marked item ids and recent trash history under one compound in the player's
 * persistent data, and moves marked items out of the inventory into that history. Both save paths
 * edit a copy of that compound and put the whole copy back. Marked ids are cached per player in a
 * weak map for purging; addMarkedId and removeMarkedId clear the entry so the next purge re-reads
 * the saved list. History is kept oldest first and capped at HISTORY_SIZE, and an open TrashMenu
 * is refreshed after each addition.
 */
package com.hp.trashslotenhance.data;

import com.hp.trashslotenhance.menu.TrashMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class TrashData {
    public static final int HISTORY_SIZE = 27;
    private static final String ROOT_KEY = "trashslot_enhance";
    private static final String MARKS_KEY = "marked_items";
    private static final String HISTORY_KEY = "trash_history";
    /**
     * Keys are held weakly, so an entry goes once its Player object is no longer referenced
     * elsewhere; only purgeMarkedItems fills it.
     */
    private static final Map<Player, Set<String>> MARK_CACHE = new WeakHashMap<>();

    private TrashData() {
    }

    public static List<String> getMarkedIds(Player player) {
        CompoundTag root = player.getPersistentData().getCompound(ROOT_KEY);
        ListTag list = root.getList(MARKS_KEY, Tag.TAG_STRING);
        // A LinkedHashSet drops duplicates and keeps the saved order, so a stored [a, b, a] reads
        // back as [a, b]; a missing compound or list yields an empty result.
        Set<String> ids = new LinkedHashSet<>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.getString(i));
        }
        return new ArrayList<>(ids);
    }

    /**
     * Returns the registry key as namespace:path text, or "" for an empty stack or an item with no
     * key.
     */
    public static String getItemId(ItemStack stack) {
        if (stack.isEmpty()) {
            return "";
        }

        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id == null ? "" : id.toString();
    }

    public static void addMarkedId(Player player, String id) {
        List<String> ids = getMarkedIds(player);
        if (!ids.contains(id)) {
            ids.add(id);
            saveMarkedIds(player, ids);
            MARK_CACHE.remove(player);
        }
    }

    public static void removeMarkedId(Player player, String id) {
        List<String> ids = getMarkedIds(player);
        if (ids.remove(id)) {
            saveMarkedIds(player, ids);
            MARK_CACHE.remove(player);
        }
    }

    public static int purgeMarkedItems(Player player) {
        // The set is built once per player and reused on later calls until a mark change clears
        // it; an empty set returns 0 before the inventory is touched.
        Set<String> markedIds = MARK_CACHE.computeIfAbsent(player, key -> new HashSet<>(getMarkedIds(key)));
        if (markedIds.isEmpty()) {
            return 0;
        }

        int moved = 0;

        // Slots 0 to Inventory.INVENTORY_SIZE - 1 cover the main inventory and hotbar, so armor
        // and offhand are not scanned. Each match is recorded in history before its slot is
        // emptied.
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.isEmpty() || !markedIds.contains(getItemId(stack))) {
                continue;
            }

            addHistory(player, stack);
            player.getInventory().setItem(slot, ItemStack.EMPTY);
            moved++;
        }

        // The stack held on the cursor in the open menu is checked too, counting as one more move.
        ItemStack carried = player.containerMenu.getCarried();
        if (!carried.isEmpty() && markedIds.contains(getItemId(carried))) {
            addHistory(player, carried);
            player.containerMenu.setCarried(ItemStack.EMPTY);
            moved++;
        }

        // Changes are flagged and synced only after a move; when another menu is open, the player
        // inventory menu is broadcast as well.
        if (moved > 0) {
            player.getInventory().setChanged();
            player.containerMenu.broadcastChanges();
            if (player.inventoryMenu != player.containerMenu) {
                player.inventoryMenu.broadcastChanges();
            }
        }

        return moved;
    }

    public static List<ItemStack> getHistory(Player player) {
        CompoundTag root = player.getPersistentData().getCompound(ROOT_KEY);
        ListTag list = root.getList(HISTORY_KEY, Tag.TAG_COMPOUND);
        List<ItemStack> stacks = new ArrayList<>();
        // Reads only the newest HISTORY_SIZE entries; e.g. 30 stored entries start at index 3.
        // Entries that parse to an empty stack are skipped, so fewer than 27 stacks can come back.
        int start = Math.max(0, list.size() - HISTORY_SIZE);
        for (int i = start; i < list.size(); i++) {
            ItemStack stack = ItemStack.parseOptional(player.level().registryAccess(), list.getCompound(i));
            if (!stack.isEmpty()) {
                stacks.add(stack);
            }
        }
        return stacks;
    }

    public static void addHistory(Player player, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }

        List<ItemStack> history = getHistory(player);
        // Appends a copy, then drops the oldest entries from the front until at most HISTORY_SIZE
        // remain.
        history.add(stack.copy());
        while (history.size() > HISTORY_SIZE) {
            history.remove(0);
        }

        saveHistory(player, history);
        // A player viewing the trash menu gets its refreshHistory called after the save.
        if (player.containerMenu instanceof TrashMenu trashMenu) {
            trashMenu.refreshHistory(player);
        }
    }

    /**
     * Rebuilds history from the container's first HISTORY_SIZE slots in slot order, skipping empty
     * ones so gaps close up; the container needs at least that many slots.
     */
    public static void saveHistory(Player player, SimpleContainer container) {
        List<ItemStack> history = new ArrayList<>();
        for (int i = 0; i < HISTORY_SIZE; i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty()) {
                history.add(stack.copy());
            }
        }
        saveHistory(player, history);
    }

    /**
     * Turns a saved id back into a one-item stack for display; an unparsable id or one that
     * resolves to air yields EMPTY.
     */
    public static ItemStack createDisplayStack(String id) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        if (location == null) {
            return ItemStack.EMPTY;
        }

        Item item = BuiltInRegistries.ITEM.get(location);
        if (item == Items.AIR) {
            return ItemStack.EMPTY;
        }

        return new ItemStack(item);
    }

    private static void saveMarkedIds(Player player, List<String> ids) {
        CompoundTag root = getRoot(player);
        ListTag list = new ListTag();
        for (String id : ids) {
            list.add(StringTag.valueOf(id));
        }
        root.put(MARKS_KEY, list);
        saveRoot(player, root);
    }

    private static void saveHistory(Player player, List<ItemStack> history) {
        CompoundTag root = getRoot(player);
        ListTag list = new ListTag();
        // Trims again so only the newest HISTORY_SIZE stacks are written, whichever public method
        // called it.
        int start = Math.max(0, history.size() - HISTORY_SIZE);
        for (int i = start; i < history.size(); i++) {
            ItemStack stack = history.get(i);
            if (!stack.isEmpty()) {
                list.add(stack.save(player.level().registryAccess()));
            }
        }
        root.put(HISTORY_KEY, list);
        saveRoot(player, root);
    }

    private static CompoundTag getRoot(Player player) {
        // Returns a copy, so edits take effect only when saveRoot puts the whole compound back.
        return player.getPersistentData().getCompound(ROOT_KEY).copy();
    }

    private static void saveRoot(Player player, CompoundTag root) {
        player.getPersistentData().put(ROOT_KEY, root);
    }
}
