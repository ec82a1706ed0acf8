// Stand-in for Minecraft's Player: its side, persistent data, inventory and menus.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;

/**
 * Each player makes its own Level, where Minecraft gives players the level they are in.
 */
public class Player {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;

    public Player(boolean clientSide) {
        level = new Level(clientSide);
    }

    public Level level() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
