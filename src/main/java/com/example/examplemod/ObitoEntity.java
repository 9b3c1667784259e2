/*
 * A hostile boss mob that melee-attacks players, shows its health on a blue boss bar, and on the
 * server casts one of two jutsu at its current living target. Each server tick sets the bar's
 * progress, then runs a countdown that only decreases while a live target exists. When the
 * countdown runs out, a new delay is drawn and a coin flip picks Kamui or a wood bind. Players
 * join the bar in m_6457_ and leave it in m_6452_. At spawn both hand slots are emptied, and
 * m_21553_(false) is applied both in the constructor and after spawn setup.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ObitoEntity extends Monster {
    public static final int BOSS_XP_REWARD = 750;
    /**
     * The first cast needs 56 countdown checks with a live target after the entity is created,
     * because of the post-decrement at 218.
     */
    private int jutsuCooldown = 55;
    /**
     * Each entity has its own bar, and its player list is changed only by the two tracking
     * overrides below.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_("Obito Uchiha"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    public ObitoEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 90;
        this.m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.55D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Progress is the ratio m_21223_() / m_21233_(); for example, 150 of 300 gives 0.5.
        if (!this.m_9236_().f_46443_) bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel level)) return;
        LivingEntity target = this.m_5448_();
        // Returning here skips the decrement, so the countdown pauses whenever there is no live
        // target.
        if (target == null || !target.m_6084_()) return;
        // The check reads the value before decrementing, so at 0 it passes, the value drops to -1,
        // and it is reset on the next line.
        if (jutsuCooldown-- > 0) return;
        // The minimum gap between casts is 45 ticks, plus a draw from m_217043_().m_188503_(45).
        jutsuCooldown = 45 + this.m_217043_().m_188503_(45);
        if (this.m_217043_().m_188499_()) castKamui(level, target);
        else castWoodBind(level, target);
    }

    private void castKamui(ServerLevel level, LivingEntity target) {
        // Particles and the sound are centred one block above the target's position.
        Vec3 center = target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        level.m_8767_(ParticleTypes.f_123789_, center.f_82479_, center.f_82480_, center.f_82481_, 180, 1.0D, 0.9D, 1.0D, 0.22D);
        level.m_8767_(ParticleTypes.f_235898_, center.f_82479_, center.f_82480_, center.f_82481_, 80, 0.7D, 0.7D, 0.7D, 0.04D);
        // Kamui deals 18 damage to the target alone, which is more than the wood bind's 12 but
        // hits nobody else.
        target.m_6469_(this.m_269291_().m_269104_(this, this), 18.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 4, false, true));
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.5F, 0.55F);
    }

    private void castWoodBind(ServerLevel level, LivingEntity target) {
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 5, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2, false, true));
        // The wood bind applies its two effects before dealing damage, and it also hurts anyone
        // else near the target in the loop below.
        target.m_6469_(this.m_269291_().m_269104_(this, this), 12.0F);
        level.m_8767_(ParticleTypes.f_123749_, target.m_20185_(), target.m_20186_() + 0.8D, target.m_20189_(), 140, 0.9D, 0.8D, 0.9D, 0.12D);
        level.m_8767_(ParticleTypes.f_123748_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 70, 0.7D, 0.6D, 0.7D, 0.06D);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_144206_, SoundSource.HOSTILE, 1.5F, 0.6F);
        // The search box is the target's bounding box grown by 2.8 on each side. The boss and the
        // main target are skipped, so the target is not hit twice, and any other living entity
        // inside takes 7 damage and a shorter effect.
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, target.m_20191_().m_82400_(2.8D))) {
            if (entity != this && entity != target) {
                entity.m_6469_(this.m_269291_().m_269104_(this, this), 7.0F);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 70, 2, false, true));
            }
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Adding here and removing in m_6452_ keeps the bar's player list matched with the players
        // this boss reports to.
        bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.m_6539_(player);
    }

    @Override
    public boolean m_7252_(ItemStack stack) { return false; }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Both hands are set to ItemStack.f_41583_ instead of any default spawn gear.
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        // Applied again after super.m_6518_ so the value set in the constructor still holds once
        // the superclass spawn step has run.
        this.m_21553_(false);
        return data;
    }
}
