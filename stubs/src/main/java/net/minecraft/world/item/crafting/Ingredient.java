// Stand-in for Minecraft 1.20.1: Ingredient, the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient(List.of()); // EMPTY

    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public boolean test(ItemStack stack) {
        // Nothing matches EMPTY here, while in vanilla it matches an empty stack.
        return items.stream().anyMatch(item -> item.getItem() == stack.getItem());
    }
}
