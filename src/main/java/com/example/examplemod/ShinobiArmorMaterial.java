/*
 * Supplies one armour material's stats through the ArmorMaterial overrides. Durability is a
 * per-slot base times a multiplier, and defence is picked per slot from four stored values. The
 * remaining methods return stored numbers, fixed vanilla objects, or an id built from the mod id.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ShinobiArmorMaterial implements ArmorMaterial {
    /**
     * The constructor arguments run chestplate, leggings, helmet, boots, which is unlike the
     * durability array's order. This constant therefore gives helmet 3, chestplate 8, leggings 6
     * and boots 3 defence, enchantment value 15, toughness 3.0 and knockback resistance 0.1.
     */
    LEGENDARY("legendary", 40, 8, 6, 3, 3, 15, 3.0F, 0.1F);

    // Base durability per armour type, as vanilla: helmet, chestplate, leggings, boots
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int chestplateDefense;
    private final int leggingsDefense;
    private final int helmetDefense;
    private final int bootsDefense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    ShinobiArmorMaterial(String name, int durabilityMultiplier, int chestplateDefense, int leggingsDefense, int helmetDefense,
            int bootsDefense, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.chestplateDefense = chestplateDefense;
        this.leggingsDefense = leggingsDefense;
        this.helmetDefense = helmetDefense;
        this.bootsDefense = bootsDefense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Relies on ArmorItem.Type's ordinals matching the array. With multiplier 40 this gives
        // helmet 11 × 40 = 440, chestplate 640, leggings 600 and boots 520.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The switch covers all four types, so it is exhaustive without a default branch.
        return switch (type) {
            case HELMET -> helmetDefense;
            case CHESTPLATE -> chestplateDefense;
            case LEGGINGS -> leggingsDefense;
            case BOOTS -> bootsDefense;
        };
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11736_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    @Override
    public String m_6082_() {
        // The lowercase name field, not the constant's name, forms the id, e.g. MODID followed by
        // ":legendary".
        return ExampleMod.MODID + ":" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
