// Stand-in for Minecraft 1.20.1: Mob, with goals (stored, not run), a target, loot pickup and spawn finalising.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected int f_21364_; // xpReward
    private LivingEntity target;
    private boolean canPickUpLoot;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() { // registerGoals
    }

    public LivingEntity m_5448_() { // getTarget
        return target;
    }

    public void m_6710_(LivingEntity target) { // setTarget
        this.target = target;
    }

    public boolean canPickUpLoot() {
        return canPickUpLoot;
    }

    public void m_21553_(boolean canPickUpLoot) { // setCanPickUpLoot
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean m_7252_(ItemStack stack) { // canHoldItem
        return true;
    }

    public void m_21530_() { // setPersistenceRequired
        persistenceRequired = true;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) { // populateDefaultEquipmentSlots
    }

    /**
     * Vanilla also adds a random follow range bonus and may make the mob left-handed; here only
     * the default equipment is filled.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, // finalizeSpawn
            SpawnGroupData spawnData, CompoundTag dataTag) {
        m_213945_(level.getRandom(), difficulty);
        return spawnData;
    }

    /** Being hurt by a living attacker makes it the target, as HurtByTargetGoal does. */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { // hurt
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && source.m_7639_() instanceof LivingEntity attacker && attacker != this && m_6084_()) target = attacker;
        return hurt;
    }
}
