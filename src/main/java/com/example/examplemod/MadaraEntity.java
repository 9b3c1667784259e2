/*
 * Hostile boss mob with a purple boss bar, melee AI aimed at players or whoever hurt it, and a
 * random jutsu cycle. On each server tick it updates the bar's progress. While it has a living
 * target, it reapplies two effects on itself every 30 ticks and counts jutsuCooldown down; at zero
 * it picks one of four attacks with equal odds and waits 45 to 89 ticks. Players are added to and
 * removed from the bar through m_6457_ and m_6452_.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MadaraEntity extends Monster {
    public static final int BOSS_XP_REWARD = 1000;

    /**
     * The first wait is 50 ticks, and it only counts down on ticks with a living target, since the
     * target check returns earlier.
     */
    private int jutsuCooldown = 50;
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237113_("Reanimated Madara Uchiha"),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public MadaraEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 120;
        this.m_21553_(false);
    }

    /**
     * Lower priority numbers run first: staying afloat, then melee at speed 1.55, then wandering
     * and looking. For targets, retaliating outranks the nearest player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.55D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Progress is m_21223_() divided by m_21233_(), so equal values fill the bar and half of
        // m_21233_() shows it half full.
        if (!this.m_9236_().f_46443_) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }

        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            return;
        }

        // Each effect lasts 50 ticks at amplifier 1 and is renewed every 30, so while a target
        // lasts they overlap and do not lapse. The two false flags keep the effects from showing
        // particles.
        if (this.f_19797_ % 30 == 0) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 50, 1, false, false));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 50, 1, false, false));
        }

        // Post-decrement: a cooldown of 1 returns this tick and casts on the next, leaving -1
        // before it is reassigned.
        if (this.jutsuCooldown-- > 0) {
            return;
        }

        // m_188503_(45) yields 0 to 44, so the next wait is 45 to 89 ticks, and m_188503_(4) gives
        // each case a one in four chance.
        this.jutsuCooldown = 45 + this.m_217043_().m_188503_(45);
        switch (this.m_217043_().m_188503_(4)) {
            case 0 -> castMeteorShock(level, target);
            case 1 -> castRinneganRepulsion(level);
            case 2 -> castMajesticFire(level, target);
            default -> castLimboStrike(level, target);
        }
    }

    private void castMeteorShock(ServerLevel level, LivingEntity target) {
        Vec3 center = target.m_20182_();
        level.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_ + 1.0, center.f_82481_, 18, 1.7, 1.2, 1.7, 0.04);
        level.m_8767_(ParticleTypes.f_123756_, center.f_82479_, center.f_82480_ + 1.2, center.f_82481_, 80, 1.2, 0.8, 1.2, 0.08);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.2F, 0.55F);

        // Every living entity within 5 blocks of the target's box, the target included and only
        // Madara excluded, takes 22 and gets 1.0 added to its upward motion.
        for (LivingEntity nearby : level.m_45976_(LivingEntity.class, target.m_20191_().m_82400_(5.0D))) {
            if (nearby == this) {
                continue;
            }
            nearby.m_6469_(this.m_269291_().m_269036_(this, this), 22.0F);
            nearby.m_20256_(nearby.m_20184_().m_82520_(0.0D, 1.0D, 0.0D));
            nearby.f_19864_ = true;
        }
    }

    private void castRinneganRepulsion(ServerLevel level) {
        Vec3 center = this.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        level.m_8767_(ParticleTypes.f_235902_, center.f_82479_, center.f_82480_, center.f_82481_, 18, 1.5, 1.0, 1.5, 0.0);
        level.m_8767_(ParticleTypes.f_123789_, center.f_82479_, center.f_82480_, center.f_82481_, 260, 4.0, 2.0, 4.0, 0.25);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 2.0F, 0.5F);

        for (LivingEntity nearby : level.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(8.0D))) {
            if (nearby == this) {
                continue;
            }
            // The direction runs from Madara to each entity within 8 blocks; one closer than 0.1
            // falls back to Madara's m_20154_() vector. After 14 damage, the direction is
            // normalized, scaled to 2.1, given 0.55 upward and added to current motion.
            Vec3 push = nearby.m_20182_().m_82546_(this.m_20182_());
            if (push.m_82556_() < 0.01D) {
                push = this.m_20154_();
            }
            nearby.m_6469_(this.m_269291_().m_269104_(this, this), 14.0F);
            nearby.m_20256_(nearby.m_20184_().m_82549_(push.m_82541_().m_82490_(2.1D)).m_82520_(0.0D, 0.55D, 0.0D));
            nearby.f_19864_ = true;
        }
    }

    private void castMajesticFire(ServerLevel level, LivingEntity target) {
        // All five fireballs share one direction, the aim with y fixed at 0.05 and renormalized.
        // Each is shifted i times 0.45 along (-aim.z, aim.x), perpendicular to the aim, so aiming
        // along +X spreads them over Z from -0.9 to 0.9.
        Vec3 aim = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        for (int i = -2; i <= 2; i++) {
            Vec3 direction = new Vec3(aim.f_82479_, 0.05D, aim.f_82481_).m_82541_();
            LargeFireball fireball = new LargeFireball(level, this, direction.f_82479_, direction.f_82480_, direction.f_82481_, 2);
            fireball.m_6034_(this.m_20185_() - aim.f_82481_ * i * 0.45D, this.m_20188_(), this.m_20189_() + aim.f_82479_ * i * 0.45D);
            level.m_7967_(fireball);
        }
        level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 120, 1.0, 0.8, 1.0, 0.12);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11896_, SoundSource.HOSTILE, 1.8F, 0.65F);
    }

    private void castLimboStrike(ServerLevel level, LivingEntity target) {
        // Single-target strike: 18 damage, then one effect at amplifier 4 for 100 ticks and
        // another at amplifier 0 for 80, both with particles shown.
        target.m_6469_(this.m_269291_().m_269104_(this, this), 18.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, true));

        level.m_8767_(ParticleTypes.f_123762_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 140, 0.9, 0.8, 0.9, 0.08);
        level.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 90, 0.8, 0.6, 0.8, 0.16);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.8F, 0.45F);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public boolean m_7252_(ItemStack stack) {
        return false;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Both hand slots get ItemStack.f_41583_, so this override fixes the equipment instead of
        // rolling it.
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        // Repeats the constructor's m_21553_(false) after the super call, so that value holds
        // whatever super.m_6518_ did.
        this.m_21553_(false);
        return data;
    }
}
