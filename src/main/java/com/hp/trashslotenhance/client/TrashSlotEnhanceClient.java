/*
 * Client-only entry point. It registers the trash screen on the mod bus and routes every screen
 * mouse press to TrashSlotClientHooks, cancelling the press when that hook opened the menu.
 * Through Balm, it also draws the hover hint on each container screen background draw.
 */
package com.hp.trashslotenhance.client;

import com.hp.trashslotenhance.TrashSlotEnhance;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.api.event.client.screen.ContainerScreenDrawEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = TrashSlotEnhance.MOD_ID, dist = Dist.CLIENT)
public final class TrashSlotEnhanceClient {
    public TrashSlotEnhanceClient(IEventBus modEventBus) {
        modEventBus.addListener(TrashMenuScreenRegistration::registerScreens);
        // A right-click that opens the trash menu is cancelled so the screen never sees it.
        NeoForge.EVENT_BUS.addListener(ScreenEvent.MouseButtonPressed.Pre.class, event -> event.setCanceled(
                TrashSlotClientHooks.openIfTrashSlot(event.getScreen(), event.getMouseX(), event.getMouseY(), event.getButton())));
        Balm.getEvents().onEvent(ContainerScreenDrawEvent.Background.class, TrashSlotClientHooks::renderMoreFeaturesHint);
    }
}
