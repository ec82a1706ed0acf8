/*
 * Defines one client-to-server message carrying an action code, a value and a menu id, plus
 * helpers the client uses to send it. For the open action, the server handler opens a new
 * TrashMenu. For tab and scroll actions, it first checks that the player's open menu is a
 * TrashMenu with the given id, then passes the value to setTab or scrollMarks.
 */
package com.hp.trashslotenhance.network;

import com.hp.trashslotenhance.TrashSlotEnhance;
import com.hp.trashslotenhance.menu.TrashMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class TrashNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Action codes go in the first field; the handler ignores any other code.
     */
    private static final int OPEN_MENU = 0;
    private static final int CHANGE_TAB = 1;
    private static final int SCROLL_MARKS = 2;

    private TrashNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar(PROTOCOL_VERSION)
                .playToServer(ActionMessage.TYPE, ActionMessage.STREAM_CODEC, TrashNetwork::handle);
    }

    public static void sendOpen() {
        // The handler opens the menu before reading value or menu id, so 0 and -1 are not read for
        // this action.
        PacketDistributor.sendToServer(new ActionMessage(OPEN_MENU, 0, -1));
    }

    public static void sendTab(int tab, int menuId) {
        PacketDistributor.sendToServer(new ActionMessage(CHANGE_TAB, tab, menuId));
    }

    public static void sendScroll(int direction, int menuId) {
        PacketDistributor.sendToServer(new ActionMessage(SCROLL_MARKS, direction, menuId));
    }

    private static void handle(ActionMessage message, IPayloadContext context) {
        // Only messages whose sender is a server player are handled.
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }
        if (message.action() == OPEN_MENU) {
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, owner) -> new TrashMenu(containerId, inventory),
                    Component.translatable("trashslot_enhance.menu.title")));
            return;
        }
        // Tab and scroll messages for a menu that is no longer open, or for a different menu, are
        // dropped.
        if (player.containerMenu.containerId != message.menuId() || !(player.containerMenu instanceof TrashMenu menu)) {
            return;
        }
        if (message.action() == CHANGE_TAB) {
            menu.setTab(player, message.value());
        } else if (message.action() == SCROLL_MARKS) {
            menu.scrollMarks(player, message.value());
        }
    }

    private record ActionMessage(int action, int value, int menuId) implements CustomPacketPayload {
        private static final Type<ActionMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(TrashSlotEnhance.MOD_ID, "main"));
        /**
         * Each field is written as a VarInt in the order action, value, menu id, and read back in
         * that same order.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, ActionMessage> STREAM_CODEC = StreamCodec.of(
                (buffer, message) -> {
                    buffer.writeVarInt(message.action());
                    buffer.writeVarInt(message.value());
                    buffer.writeVarInt(message.menuId());
                },
                buffer -> new ActionMessage(buffer.readVarInt(), buffer.readVarInt(), buffer.readVarInt())
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
