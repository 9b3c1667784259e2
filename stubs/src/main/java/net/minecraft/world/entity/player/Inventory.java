// Stand-in for Minecraft 1.20.1: Inventory, a player's 36 slots with the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SIZE = 36;

    public int f_35977_; // selected
    private final Player player;
    private final ItemStack[] items = new ItemStack[SIZE];

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack getSelected() {
        return items[f_35977_];
    }

    /**
     * Only the 36 main slots count here; Minecraft's inventory also counts the four armour slots
     * and the offhand, giving 41.
     */
    @Override
    public int m_6643_() { // getContainerSize
        return SIZE;
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        items[slot] = stack;
    }

    /** Merges into stacks of the same item first, then the first empty slot. */
    public boolean m_36054_(ItemStack stack) { // add
        if (stack.m_41619_()) return false;
        for (ItemStack existing : items) {
            // A stack with any tag never merges here; Minecraft merges stacks whose tags are
            // equal.
            if (!existing.m_41619_() && existing.getItem() == stack.getItem() && existing.getTag() == null && stack.getTag() == null) {
                int room = existing.getItem().getMaxStackSize() - existing.getCount();
                int moved = Math.min(room, stack.getCount());
                existing.setCount(existing.getCount() + moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) return true;
            }
        }
        for (int i = 0; i < SIZE; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.copy();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
