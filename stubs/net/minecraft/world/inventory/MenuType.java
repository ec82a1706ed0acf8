// Stand-in for Minecraft's MenuType: builds the client's menu from the buffer the server sends.
package net.minecraft.world.inventory;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor) {
    public T create(int containerId, Inventory inventory) {
        return constructor.create(containerId, inventory, new RegistryFriendlyByteBuf(Unpooled.buffer()));
    }

    public interface MenuSupplier<T> {
        T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buffer);
    }
}
