// Stand-in for Minecraft 1.20.1: TieredItem, only the members the mod calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        // Tier uses set no durability here, unlike vanilla.
        super(properties);
        this.tier = tier;
    }
}
