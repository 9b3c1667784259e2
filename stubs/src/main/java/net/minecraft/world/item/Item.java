// Stand-in for Minecraft 1.20.1: Item, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import java.util.function.Consumer;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final FoodProperties foodProperties;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public FoodProperties getFoodProperties() {
        return foodProperties;
    }

    /** Forge's hook, called each tick for a dropped stack; true skips the vanilla update. */
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return false;
    }

    /** Forge's hook for client-side item extensions such as a custom renderer. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    @Override
    public Item asItem() {
        return this;
    }
    public boolean m_5812_(ItemStack arg0) { return false; } // isFoil
    public void m_5929_(Level arg0, LivingEntity arg1, ItemStack arg2, int arg3) { } // onUseTick
    public UseAnim m_6164_(ItemStack arg0) { return null; } // getUseAnimation
    public void m_6883_(ItemStack arg0, Level arg1, Entity arg2, int arg3, boolean arg4) { } // inventoryTick
    public InteractionResultHolder<ItemStack> m_7203_(Level arg0, Player arg1, InteractionHand arg2) { return null; } // use
    public boolean m_7579_(ItemStack arg0, LivingEntity arg1, LivingEntity arg2) { return false; } // hurtEnemy
    public ItemStack m_7968_() { return null; } // getDefaultInstance
    public int m_8105_(ItemStack arg0) { return 0; } // getUseDuration

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties foodProperties;

        public Item.Properties m_41487_(int maxStackSize) { // stacksTo
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties m_41489_(FoodProperties food) { // food
            this.foodProperties = food;
            return this;
        }
    }
}
