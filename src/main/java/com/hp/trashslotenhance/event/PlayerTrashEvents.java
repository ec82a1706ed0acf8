/*
 * Runs the marked-item purge on every server-side post-tick of a player. When a player entity is
 * cloned, it copies the mod's persistent compound to the new entity so the saved data carries
 * over.
 */
package com.hp.trashslotenhance.event;

import com.hp.trashslotenhance.data.TrashData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class PlayerTrashEvents {
    private PlayerTrashEvents() {
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!player.level().isClientSide) {
            TrashData.purgeMarkedItems(player);
        }
    }

    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        // The copy keeps the old and new entities from sharing one tag object.
        CompoundTag data = original.getPersistentData().getCompound("trashslot_enhance").copy();
        event.getEntity().getPersistentData().put("trashslot_enhance", data);
    }
}
