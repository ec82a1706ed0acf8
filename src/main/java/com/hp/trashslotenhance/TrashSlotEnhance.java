/*
 * Common entry point: registers the trash menu type on the mod bus, hooks TrashNetwork's payload
 * registration to the mod bus, and attaches the player-tick and player-clone handlers from
 * PlayerTrashEvents to the game event bus.
 */
package com.hp.trashslotenhance;

import com.hp.trashslotenhance.event.PlayerTrashEvents;
import com.hp.trashslotenhance.network.TrashNetwork;
import com.hp.trashslotenhance.registry.TrashMenus;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(TrashSlotEnhance.MOD_ID)
public final class TrashSlotEnhance {
    public static final String MOD_ID = "trashslot_enhance";

    public TrashSlotEnhance(IEventBus modEventBus) {
        TrashMenus.register(modEventBus);
        modEventBus.addListener(TrashNetwork::register);
        NeoForge.EVENT_BUS.addListener(PlayerTrashEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(PlayerTrashEvents::onPlayerClone);
    }
}
