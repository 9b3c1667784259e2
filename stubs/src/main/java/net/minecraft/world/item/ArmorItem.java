// Stand-in for Minecraft 1.20.1: ArmorItem, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final ArmorMaterial material;
    protected final ArmorItem.Type type;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial getMaterial() {
        return material;
    }

    public ArmorItem.Type getType() {
        return type;
    }

    public int getDefense() {
        return material.m_7366_(type);
    }

    /** Forge's hook for the armour layer texture; null means the material's default. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
