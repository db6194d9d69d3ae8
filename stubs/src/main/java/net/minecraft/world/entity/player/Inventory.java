// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.player.Inventory (36 main slots, 4 armor, 1 offhand).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(this.items, this.armor, this.offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(this.selected) ? this.items.get(this.selected) : ItemStack.EMPTY;
    }

    public static boolean isHotbarSlot(int index) {
        return index >= 0 && index < SELECTION_SIZE;
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin) {
        return !destination.isEmpty() && ItemStack.isSameItemSameComponents(destination, origin) && destination.isStackable()
                && destination.getCount() < destination.getMaxStackSize();
    }

    public int getFreeSlot() {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (this.hasRemainingSpaceForItem(this.getItem(this.selected), stack)) {
            return this.selected;
        } else if (this.hasRemainingSpaceForItem(this.getItem(SLOT_OFFHAND), stack)) {
            return SLOT_OFFHAND;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (this.hasRemainingSpaceForItem(this.items.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private int addResource(ItemStack stack) {
        int slot = this.getSlotWithRemainingSpace(stack);
        if (slot == -1) {
            slot = this.getFreeSlot();
        }
        return slot == -1 ? stack.getCount() : this.addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.getCount();
        ItemStack target = this.getItem(slot);
        if (target.isEmpty()) {
            target = stack.copyWithCount(0);
            this.setItem(slot, target);
        }
        int room = Math.min(target.getMaxStackSize() - target.getCount(), count);
        if (room == 0) {
            return count;
        }
        // Here too the game would set a pop time of 5 on the grown stack; this stub does not.
        target.grow(room);
        return count - room;
    }

    public boolean add(ItemStack stack) {
        return this.add(-1, stack);
    }

    /**
     * The game wraps this body in a try-catch that turns any exception into a crash report naming
     * the stack; here exceptions propagate.
     */
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        if (stack.isDamaged()) {
            if (slot == -1) {
                slot = this.getFreeSlot();
            }
            if (slot >= 0) {
                // The game also gives the stored copy a pop time of 5, which animates the slot;
                // this stub leaves it unset.
                this.items.set(slot, stack.copy());
                stack.setCount(0);
                return true;
            } else if (this.player.hasInfiniteMaterials()) {
                stack.setCount(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.getCount();
            stack.setCount(slot == -1 ? this.addResource(stack) : this.addResource(slot, stack));
        } while (!stack.isEmpty() && stack.getCount() < before);
        if (stack.getCount() == before && this.player.hasInfiniteMaterials()) {
            stack.setCount(0);
            return true;
        }
        return stack.getCount() < before;
    }

    public ItemStack getItem(int index) {
        for (NonNullList<ItemStack> list : this.compartments) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.EMPTY;
    }

    public void setItem(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : this.compartments) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }
}
