/*
 * A hostile mob that fights players in melee and never keeps anything in its hands. Its AI chases
 * whoever hurt it, or the nearest player it can see. Both spawn paths overwrite both hand slots
 * with ItemStack.f_41583_. m_6518_ repeats the constructor's m_21553_(false) and the hand
 * overwrite after super.m_6518_ returns, so anything the superclass setup changed is undone.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BanditEntity extends Monster {
    public static final int NINJA_XP_REWARD = 35;

    public BanditEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 8;
        this.m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers win, so floating (1) outranks melee (2), and melee outranks
        // strolling and looking. Chasing at 1.55 is faster than wandering at 1.2.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.55, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Retaliation against an attacker (1) takes precedence over picking the nearest Player
        // (2). The true argument requires that player to be visible.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7252_(ItemStack itemStack) {
        // Rejects every ItemStack regardless of its contents.
        return false;
    }

    @Override
    protected void m_213945_(RandomSource random, net.minecraft.world.DifficultyInstance difficulty) {
        // Both parameters are ignored, so difficulty never affects what the mob holds.
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Override
    @Nullable
    public net.minecraft.world.entity.SpawnGroupData m_6518_(
            net.minecraft.world.level.ServerLevelAccessor level,
            net.minecraft.world.DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable net.minecraft.world.entity.SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {
        // The superclass runs first so its result can be passed back unchanged, while the lines
        // after it override any hand items or flag it set.
        net.minecraft.world.entity.SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        this.m_21553_(false);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return data;
    }
}
