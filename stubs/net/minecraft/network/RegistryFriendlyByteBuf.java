// Stand-in for Minecraft's RegistryFriendlyByteBuf: a netty buffer that reads and writes VarInts.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a netty buffer instead of being one, and readVarInt has no five-byte limit, where
 * Minecraft's throws on a longer VarInt.
 */
public class RegistryFriendlyByteBuf {
    private final ByteBuf buffer;

    public RegistryFriendlyByteBuf(ByteBuf buffer) {
        this.buffer = buffer;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = buffer.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }
}
