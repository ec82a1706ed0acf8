package com.hp.trashslotenhance.client;

import com.hp.trashslotenhance.TrashSlotEnhance;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Client-only entry point, so screen registration never runs on a dedicated server.
 */
@Mod(value = TrashSlotEnhance.MOD_ID, dist = Dist.CLIENT)
public final class TrashSlotEnhanceClient {
    public TrashSlotEnhanceClient(IEventBus modEventBus) {
        modEventBus.addListener(TrashMenuScreenRegistration::registerScreens);
    }
}
