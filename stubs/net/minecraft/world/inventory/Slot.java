// Stand-in for Minecraft's Slot: one stack of a container, at a place in its screen.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Here set and setChanged never reach the container's setChanged, as Minecraft's Slot does.
 */
public class Slot {
    private final SimpleContainer container;
    private final int slot;
    public final int x;
    public final int y;

    public Slot(SimpleContainer container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
    }

    public void setChanged() {
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public void onTake(Player player, ItemStack stack) {
    }
}
