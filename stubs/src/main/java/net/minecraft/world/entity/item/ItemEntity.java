// Stand-in for Minecraft 1.20.1: ItemEntity, an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    /** Forge lets the item itself run first each tick; returning true skips the vanilla update. */
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!item.m_41619_() && item.getItem().onEntityItemUpdate(item, this)) return;
        // No gravity, merging, pickup delay or 6000-tick despawn, unlike vanilla.
        if (item.m_41619_()) m_146870_();
    }
}
