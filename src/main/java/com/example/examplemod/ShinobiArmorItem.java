/*
 * Armor item whose texture path is fixed at construction: getArmorTexture joins
 * shinobilegacy:textures/armor/, the armorTexture name and .png, giving the same path for every
 * stack, wearer, slot and layer type.
 */
package com.example.examplemod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ShinobiArmorItem extends ArmorItem {
    /**
     * Bare file name without folder or extension; for example, "x" resolves to
     * shinobilegacy:textures/armor/x.png.
     */
    private final String armorTexture;

    public ShinobiArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties, String armorTexture){
        super(material,type,properties);
        this.armorTexture=armorTexture;
    }

    @Override
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type){
        return "shinobilegacy:textures/armor/" + armorTexture + ".png";
    }
}
