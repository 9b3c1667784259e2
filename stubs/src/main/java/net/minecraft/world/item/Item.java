// Stand-in for Minecraft 1.20.1: Item, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import java.util.function.Consumer;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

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
    public boolean m_5812_(ItemStack stack) { // isFoil
        return false;
    }
    public void m_5929_(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) { // onUseTick
    }
    public UseAnim m_6164_(ItemStack stack) { // getUseAnimation
        return foodProperties != null ? UseAnim.EAT : UseAnim.NONE;
    }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { // inventoryTick
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        // Starts eating even when the player cannot eat, unlike vanilla, where the use fails then.
        if (foodProperties != null) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { // hurtEnemy
        return false;
    }
    public ItemStack m_7968_() { // getDefaultInstance
        return new ItemStack(this);
    }
    public int m_8105_(ItemStack stack) { // getUseDuration
        // Always 32 for food here, while vanilla gives fast food 16.
        return foodProperties != null ? 32 : 0;
    }

    /** Called when the player stops using the item before the duration ran out. */
    public void releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
    }

    /** Called when the use duration has run out. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // Only shrinks the stack by one, unlike vanilla, whose eat also feeds the user.
        if (foodProperties != null) stack.m_41774_(1);
        return stack;
    }

    /** Right-click on a block with this item; spawn eggs override it. */
    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? super.toString() : key.toString();
    }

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
