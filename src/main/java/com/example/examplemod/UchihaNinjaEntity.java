/*
 * A melee hostile mob that also throws a LargeFireball at its current target on a fixed interval,
 * and always spawns with empty hands. The goal set pairs close combat and idle wandering with
 * retaliation against whoever hurt it. The fireball path only runs when the level's f_46443_ is
 * false and the target is alive and close enough.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class UchihaNinjaEntity extends Monster {
    public static final int NINJA_XP_REWARD = 90;

    public UchihaNinjaEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 16;
        this.m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority: FloatGoal outranks the melee attack, which outranks
        // wandering and looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.35, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 18.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // The only target goal registered here is HurtByTargetGoal, so this setup gives the mob a
        // target only after something hurts it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Fires when f_19797_ is a multiple of 200, so at most one fireball per 200 ticks, and
        // only while the level's f_46443_ is false.
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 200 == 0) {
            LivingEntity target = this.m_5448_();
            // A missing or dead target, or an m_20280_ result above 1024, cancels this volley; the
            // next chance comes 200 ticks later.
            if (target == null || !target.m_6084_() || this.m_20280_(target) > 1024.0) {
                return;
            }

            Vec3 aim = target.m_146892_().m_82546_(this.m_146892_()).m_82541_();
            LargeFireball fireball = new LargeFireball(this.m_9236_(), this, aim.f_82479_, aim.f_82480_, aim.f_82481_, 1);
            // The spawn point is offset 1.2 along the horizontal aim components and set 0.1 below
            // m_20188_, placing the fireball ahead of the mob rather than at its centre.
            fireball.m_6034_(this.m_20185_() + aim.f_82479_ * 1.2, this.m_20188_() - 0.1, this.m_20189_() + aim.f_82481_ * 1.2);
            this.m_9236_().m_7967_(fireball);
            this.m_9236_().m_5898_(null, 1018, this.m_20183_(), 0);
        }
    }

    @Override
    public boolean m_7252_(ItemStack stack) {
        return false;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        // Reapplied after super.m_6518_, so the hand items and the m_21553_(false) setting hold
        // whatever the base spawn logic assigned.
        this.m_21553_(false);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return data;
    }
}
