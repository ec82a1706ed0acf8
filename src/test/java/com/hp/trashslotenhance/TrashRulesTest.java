/*
 * Checks the storage rules by writing raw NBT, and checks the purge call. Marks read back without
 * duplicates, history keeps only a bounded window of the newest entries, and a purge returns how
 * many stacks it moved and syncs the client only when that is more than 0.
 */
package com.hp.trashslotenhance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.trashslotenhance.data.TrashData;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class TrashRulesTest extends GameTest {
    @Test
    void storedMarksCollapseAndHistoryKeepsNewest27ThatParse() {
        ListTag marks = new ListTag();
        // b appears twice but is read back once, in first-seen order.
        List.of("b", "a", "b").forEach(id -> marks.add(StringTag.valueOf(id)));
        ListTag stored = new ListTag();
        // These are stacks of 1 to 30, dirt for even counts and stone for odd ones, followed by a
        // 31st entry with an unknown id.
        for (int i = 1; i <= 30; i++) {
            stored.add(new ItemStack(i % 2 == 0 ? Items.DIRT : Items.STONE, i).save(server.level().registryAccess()));
        }
        CompoundTag gone = (CompoundTag) stored.get(29).copy();
        gone.put("id", StringTag.valueOf("test:gone"));
        stored.add(gone);
        CompoundTag root = new CompoundTag();
        root.put("marked_items", marks);
        root.put("trash_history", stored);
        server.getPersistentData().put("trashslot_enhance", root);

        assertEquals(List.of("b", "a"), TrashData.getMarkedIds(server));
        // The newest 27 stored entries (counts 5 to 30 plus the unknown one) are taken first, and
        // the unknown entry is then dropped, which leaves 26.
        assertEquals(26, history().size());
        assertEquals("5 minecraft:stone", history().get(0));
        assertEquals("30 minecraft:dirt", history().get(25));
        TrashData.addHistory(server, new ItemStack(Items.DIAMOND, 1));
        TrashData.addHistory(server, new ItemStack(Items.DIAMOND, 2));
        // The second diamond makes 28 entries, so the oldest, 5 stone, is dropped.
        assertEquals(27, history().size());
        assertEquals("6 minecraft:dirt", history().get(0));
        assertEquals("2 minecraft:diamond", history().get(26));
    }

    @Test
    void purgeSyncsOnlyWhenSomethingMoved() {
        TrashData.addMarkedId(server, "minecraft:dirt");
        give(5, Items.STONE, 1);
        // With nothing marked held, the purge returns 0 and the client's slot 5 still reads empty.
        // The dirt purge returns 1, and its sync also brings the stone.
        assertEquals(0, TrashData.purgeMarkedItems(server));
        assertTrue(GAME.player.getInventory().getItem(5).isEmpty());
        give(6, Items.DIRT, 1);
        assertEquals(1, TrashData.purgeMarkedItems(server));
        assertEquals("1 minecraft:stone", GAME.player.getInventory().getItem(5).toString());
    }
}
