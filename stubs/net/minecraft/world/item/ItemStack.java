// Stand-in for Minecraft's ItemStack: an item and a count, saved to NBT by item id.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

/**
 * Every stack has a limit of 64 here, whatever the item, while Minecraft's limit depends on the
 * item.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return 64;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public static boolean isSameItem(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    public static boolean matches(ItemStack first, ItemStack second) {
        return isSameItem(first, second) && first.getCount() == second.getCount();
    }

    /**
     * An empty stack is saved as air here, where Minecraft's save throws on an empty stack.
     */
    public Tag save(Registry<Item> items) {
        CompoundTag tag = new CompoundTag();
        tag.put("id", StringTag.valueOf(items.getKey(item).toString()));
        tag.put("count", new IntTag(count));
        return tag;
    }

    public static ItemStack parseOptional(Registry<Item> items, CompoundTag tag) {
        if (tag.get("id") instanceof StringTag id && tag.get("count") instanceof IntTag count) {
            return new ItemStack(items.get(ResourceLocation.tryParse(id.value())), count.value());
        }
        return EMPTY;
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
