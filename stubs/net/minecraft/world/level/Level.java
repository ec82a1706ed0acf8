// Stand-in for Minecraft's Level: its side, and the registries that item stacks are saved with.
package net.minecraft.world.level;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class Level {
    public final boolean isClientSide;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public Registry<Item> registryAccess() {
        return BuiltInRegistries.ITEM;
    }
}
