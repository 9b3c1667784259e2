// Stand-in for Minecraft 1.20.1: LootContext, the table being rolled and its random source.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final ResourceLocation queriedLootTableId;
    private final RandomSource random;

    public LootContext(ResourceLocation queriedLootTableId, RandomSource random) {
        this.queriedLootTableId = queriedLootTableId;
        this.random = random;
    }

    /** Forge: the id of the loot table being rolled. */
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public RandomSource m_230907_() { // getRandom
        return random;
    }
}
