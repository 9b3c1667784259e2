// Stand-in for Minecraft 1.20.1: ItemStack, an item with a count and an optional NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

/**
 * Holds only an item, a count and a tag; as in vanilla, an empty stack reads as air with count
 * zero.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0); // EMPTY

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
        return m_41619_() ? Items.AIR : item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean m_41619_() { // isEmpty
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public boolean m_150930_(Item other) { // is
        return getItem() == other;
    }

    public void m_41774_(int amount) { // shrink
        count -= amount;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack copy() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
