// Stand-in for Minecraft's Inventory: the player's 36 main and hotbar slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * add never merges into matching stacks, unlike Minecraft's.
 */
public class Inventory extends SimpleContainer {
    public static final int INVENTORY_SIZE = 36;
    public final Player player;

    public Inventory(Player player) {
        super(INVENTORY_SIZE);
        this.player = player;
    }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}
