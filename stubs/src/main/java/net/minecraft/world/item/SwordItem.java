// Stand-in for Minecraft 1.20.1: SwordItem, only the members the mod calls.
package net.minecraft.world.item;

/**
 * Keeps damage as modifier plus tier bonus but builds no attribute modifiers, unlike vanilla.
 */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.getAttackDamageBonus();
        this.attackSpeed = attackSpeedModifier;
    }

    public float getDamage() {
        return attackDamage;
    }
}
