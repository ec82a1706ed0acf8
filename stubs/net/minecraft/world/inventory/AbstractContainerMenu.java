// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots and the cursor stack. A server menu
// sends what changed to its client menu, as the game's sync packets do.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * clicked ignores the button and calls quickMoveStack once, where Minecraft splits or places one
 * on right click and repeats the quick move while the slot still holds the returned item.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    // The client's menu that this server menu syncs to; null on the client.
    public AbstractContainerMenu remote;
    private final MenuType<?> menuType;
    private final List<ItemStack> sentStacks = new ArrayList<>();
    private ContainerData data = new SimpleContainerData(0);
    private int[] sentData = new int[0];
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        sentStacks.add(ItemStack.EMPTY);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        this.data = data;
        sentData = new int[data.getCount()];
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void broadcastChanges() {
        sync(false);
    }

    public void broadcastFullState() {
        sync(true);
    }

    private void sync(boolean all) {
        if (remote == null) {
            return;
        }
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (all || !ItemStack.matches(sentStacks.get(i), stack)) {
                sentStacks.set(i, stack.copy());
                remote.slots.get(i).set(stack.copy());
            }
        }
        for (int i = 0; i < sentData.length; i++) {
            if (all || sentData[i] != data.get(i)) {
                sentData[i] = data.get(i);
                remote.data.set(i, sentData[i]);
            }
        }
        remote.carried = carried.copy();
    }

    // PICKUP swaps the whole stack between slot and cursor.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // A slot id of -999, which Minecraft uses to drop the cursor stack outside, throws here.
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (clickType == ClickType.QUICK_MOVE) {
            if (slot.mayPickup(player)) {
                quickMoveStack(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP_ALL) {
            for (Slot from : slots) {
                if (ItemStack.isSameItem(from.getItem(), carried) && from.mayPickup(player)) {
                    int moved = Math.min(from.getItem().getCount(), carried.getMaxStackSize() - carried.getCount());
                    carried.grow(moved);
                    from.getItem().shrink(moved);
                }
            }
        } else if (carried.isEmpty() ? !inSlot.isEmpty() && slot.mayPickup(player)
                : slot.mayPlace(carried) && (inSlot.isEmpty() || slot.mayPickup(player))) {
            // Same items swap here, where Minecraft merges the cursor onto the slot.
            slot.set(carried);
            carried = inSlot;
        }
    }

    // Fills stacks of the same item first, then empty slots; true when anything moved.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int count = stack.getCount();
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                if (pass == 0 && ItemStack.isSameItem(target, stack)) {
                    int moved = Math.max(0, Math.min(stack.getCount(), target.getMaxStackSize() - target.getCount()));
                    target.grow(moved);
                    stack.shrink(moved);
                    slot.setChanged();
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    // An empty slot takes the whole remainder, even past 64, where Minecraft caps
                    // it at the slot's limit.
                    slot.set(stack.copy());
                    stack.shrink(stack.getCount());
                }
            }
        }
        return stack.getCount() != count;
    }
}
