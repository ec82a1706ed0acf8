// Stand-in for Minecraft's BuiltInRegistries: items, with air and a few plain ones, and menu types.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.fromNamespaceAndPath("minecraft", "air"));
    public static final Registry<MenuType<?>> MENU = new Registry<>(null);

    static {
        for (String name : new String[] {"air", "dirt", "stone", "cobblestone", "diamond"}) {
            ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item());
        }
    }

    private BuiltInRegistries() {
    }
}
