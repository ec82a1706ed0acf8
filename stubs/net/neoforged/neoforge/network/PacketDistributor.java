// Stand-in for NeoForge's PacketDistributor: a payload sent to the server goes through its registered
// codec to its registered handler, with the server player.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(T payload) {
        var registration = (RegisterPayloadHandlersEvent.Registration<T>) RegisterPayloadHandlersEvent.PAYLOADS.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        Player player = Minecraft.getInstance().serverPlayer;
        // Handled at once, here; the game sends it over the network.
        registration.handler().accept(registration.codec().decode(buffer), () -> player);
    }
}
