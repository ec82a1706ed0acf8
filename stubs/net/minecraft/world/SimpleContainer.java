// Stand-in for Minecraft's SimpleContainer: a fixed number of item stacks.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * Out-of-range getItem throws here, where Minecraft's returns EMPTY.
 */
public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack stack) {
        items[index] = stack;
    }

    public void setChanged() {
    }
}
