/*
 * A global loot modifier with no conditions that adds items only to loot tables whose path starts
 * with "chests/". It makes two separate rolls on the context's random source: a value below 0.62F
 * adds one armor item, and a value below 0.28F adds one of six syringes. The unit codec builds the
 * modifier with no fields, so data files cannot configure it.
 */
package com.example.examplemod;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class NatureSyringeLootModifier extends LootModifier {
    public static final Codec<NatureSyringeLootModifier> CODEC = Codec.unit(NatureSyringeLootModifier::new);

    public NatureSyringeLootModifier() { super(new LootItemCondition[0]); }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ResourceLocation table = context.getQueriedLootTableId();
        // Any other table's loot is returned unchanged, with no draws made.
        if (!table.m_135815_().startsWith("chests/")) return generatedLoot;
        if (context.m_230907_().m_188501_() < 0.62F) {
            // Cases 0 to 3 give Akatsuki armor and the other values of m_188503_(8) give the
            // Minato cape, four values each.
            Item item = switch (context.m_230907_().m_188503_(8)) {
                case 0, 1, 2, 3 -> ExampleMod.AKATSUKI_ARMOR.get();
                default -> ExampleMod.MINATO_CAPE_ARMOR.get();
            };
            generatedLoot.add(new ItemStack(item));
        }
        // This roll does not depend on the first one, so a chest can gain both items, one of them,
        // or neither.
        if (context.m_230907_().m_188501_() >= 0.28F) return generatedLoot;
        // Values 0 to 4 each map to a fixed syringe, and any other value falls through to the wood
        // syringe.
        Item item = switch (context.m_230907_().m_188503_(6)) {
            case 0 -> ExampleMod.FIRE_SYRINGE.get();
            case 1 -> ExampleMod.WATER_SYRINGE.get();
            case 2 -> ExampleMod.LIGHTNING_SYRINGE.get();
            case 3 -> ExampleMod.EARTH_SYRINGE.get();
            case 4 -> ExampleMod.WIND_SYRINGE.get();
            default -> ExampleMod.WOOD_SYRINGE.get();
        };
        generatedLoot.add(new ItemStack(item));
        return generatedLoot;
    }

    @Override public Codec<? extends IGlobalLootModifier> codec() { return CODEC; }
}
