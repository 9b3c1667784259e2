// Stand-in for Minecraft 1.20.1: ChestBlockEntity, a chest's 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos) {
        super(pos);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { // getContainerSize
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        // Unlike Minecraft, this does not call setChanged or cap the stack size.
        items[slot] = stack;
    }
}
