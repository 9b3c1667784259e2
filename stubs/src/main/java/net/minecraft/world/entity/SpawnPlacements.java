// Stand-in for Minecraft 1.20.1: SpawnPlacements, where each entity type may spawn naturally.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    public record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    /**
     * This map is public here, while vanilla keeps it private.
     */
    public static final Map<EntityType<?>, Data> DATA_BY_TYPE = new LinkedHashMap<>();

    public static <T extends Mob> void m_21754_(EntityType<T> type, SpawnPlacements.Type placement, // register
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
        if (DATA_BY_TYPE.putIfAbsent(type, new Data(placement, heightmap, predicate)) != null) {
            throw new IllegalStateException("Duplicate spawn placement for " + type);
        }
    }
}
