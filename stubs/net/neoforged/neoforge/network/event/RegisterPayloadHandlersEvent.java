// Stand-in for NeoForge's RegisterPayloadHandlersEvent: keeps the codec and handler of each payload type.
package net.neoforged.neoforge.network.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * registrar ignores its version and returns the event itself, where NeoForge returns a
 * PayloadRegistrar bound to that version.
 */
public class RegisterPayloadHandlersEvent extends Event {
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> PAYLOADS = new HashMap<>();

    public RegisterPayloadHandlersEvent registrar(String version) {
        return this;
    }

    public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        PAYLOADS.put(type, new Registration<>(codec, handler));
        return this;
    }

    public record Registration<T>(StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    }
}
