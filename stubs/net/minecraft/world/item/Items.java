// Stand-in for Minecraft's Items: air and a few plain items, looked up in the item registry.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = get("air");
    public static final Item DIRT = get("dirt");
    public static final Item STONE = get("stone");
    public static final Item COBBLESTONE = get("cobblestone");
    public static final Item DIAMOND = get("diamond");

    private Items() {
    }

    private static Item get(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
