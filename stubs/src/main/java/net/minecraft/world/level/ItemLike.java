// Stand-in for Minecraft 1.20.1: ItemLike, only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
