// Stand-in for Minecraft 1.20.1: ItemStack, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public ItemStack copy() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public boolean isEmpty() {
        return m_41619_();
    }
    public static ItemStack f_41583_; // EMPTY
    public boolean m_150930_(Item arg0) { return false; } // is
    public boolean m_41619_() { return false; } // isEmpty
    public void m_41774_(int arg0) { } // shrink
    public CompoundTag m_41784_() { return null; } // getOrCreateTag
}
