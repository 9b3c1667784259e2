// Stand-in for Minecraft 1.20.1: EntityType, a kind of entity with its factory, category and size.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC, 0.0F, 0.0F); // LIGHTNING_BOLT
    public static final EntityType<Villager> VILLAGER = vanilla("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F);
    public static final EntityType<Wolf> WOLF = vanilla("wolf", Wolf::new, MobCategory.CREATURE, 0.6F, 0.85F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = vanilla("falling_block", FallingBlockEntity::new, MobCategory.MISC, 0.98F, 0.98F);
    public static final EntityType<LargeFireball> FIREBALL = vanilla("fireball", LargeFireball::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final EntityType<SmallFireball> SMALL_FIREBALL = vanilla("small_fireball", SmallFireball::new, MobCategory.MISC, 0.3125F, 0.3125F);
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, 32, "player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final int clientTrackingRange;
    private final String id;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, int clientTrackingRange, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category, float width, float height) {
        // Every type built here gets a client tracking range of 8, while vanilla sets the range
        // separately for each type.
        return new EntityType<>(factory, category, width, height, 8, "minecraft:" + name);
    }

    public T m_20615_(Level level) { // create
        return factory == null ? null : factory.create(this, level);
    }

    /** Creates the entity at the block position, finalises it as a mob would be, and adds it to the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) { // spawn
        T entity = m_20615_(level);
        if (entity == null) return null;
        // The yaw is fixed at 0 here, while vanilla spawn gives the new entity a random yaw and
        // turns its head and body to match.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.getCurrentDifficultyAt(pos), reason, null, null);
        level.m_7967_(entity);
        return entity;
    }

    public MobCategory m_20674_() { // getCategory
        return category;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int clientTrackingRange() {
        return clientTrackingRange;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        public EntityType.Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType.Builder<T> m_20702_(int range) { // clientTrackingRange
            this.clientTrackingRange = range;
            return this;
        }

        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(factory, category, width, height, clientTrackingRange, id);
        }
    }
}
