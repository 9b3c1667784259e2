// Stand-in for Minecraft 1.20.1: ArmorItem, only the members the mod calls.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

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

    public EquipmentSlot getEquipmentSlot() {
        return switch (type) {
            case HELMET -> EquipmentSlot.HEAD;
            case CHESTPLATE -> EquipmentSlot.CHEST;
            case LEGGINGS -> EquipmentSlot.LEGS;
            case BOOTS -> EquipmentSlot.FEET;
        };
    }

    /** Using armour puts it on, swapping with what was worn there. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        // No binding-curse check or equip sound, unlike vanilla.
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        player.m_8061_(getEquipmentSlot(), stack.copy());
        return InteractionResultHolder.m_19090_(worn.m_41619_() ? ItemStack.f_41583_ : worn);
    }

    /** What the armour adds to its wearer in its own slot, as vanilla: its material's defence for its type, toughness and knockback resistance. */
    public Map<Attribute, Double> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != getEquipmentSlot()) return Map.of();
        // Vanilla adds knockback resistance only when above zero.
        return Map.of(Attributes.f_22284_, (double) material.m_7366_(type), Attributes.f_22285_, (double) material.m_6651_(),
                Attributes.f_22278_, (double) material.m_6649_());
    }

    /** Forge's hook for the armour layer texture; null means the material's default. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
