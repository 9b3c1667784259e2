/*
 * Implements a hostile boss mob with a red boss bar, melee and wandering goals, and a timed
 * rotation of ranged or area attacks. Each server tick, it updates the bar from its health ratio,
 * ticks down a damage-reduction phase, and, while a live target is within 48 blocks, refreshes two
 * short effects on itself. It also counts down jutsuCooldown and, when that runs out, picks one of
 * nine casts at random. The damage override starts the reduction phase once health drops below 45%
 * and makes the attacker the target if it has none. Spawn setup clears both hand slots.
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
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ItachiEntity extends Monster {
    public static final int BOSS_XP_REWARD = 600;

    /**
     * Ticks until the next cast. It counts down only on ticks with a valid target in range, so the
     * opening delay is 45 such ticks.
     */
    private int jutsuCooldown = 45;
    /**
     * While positive, incoming damage is multiplied by 0.45, particles appear every 5 ticks and
     * the second self-effect gets amplifier 2. It is set to 260 in the damage override.
     */
    private int susanooTicks = 0;
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_("Itachi Uchiha"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    public ItachiEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 80;
        this.m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        // Goals with a lower priority number run first. The only targeting goal is retaliation,
        // and the damage override also sets a target when none is held.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.65D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.15D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Progress is current health divided by max health, from 1 at full health down to 0.
            // It updates every server tick, even with no target.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }

        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        if (susanooTicks > 0) {
            susanooTicks--;
            if (this.f_19797_ % 5 == 0) {
                serverLevel.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1.2D, this.m_20189_(), 22, 0.8D, 1.0D, 0.8D, 0.02D);
                serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20185_(), this.m_20186_() + 1.3D, this.m_20189_(), 14, 0.7D, 0.9D, 0.7D, 0.04D);
            }
        }

        LivingEntity target = this.m_5448_();
        // Squared distance is compared with 48², so no square root is taken. Beyond that range,
        // casting and the self-effects both pause.
        if (target == null || !target.m_6084_() || this.m_20280_(target) > 48.0D * 48.0D) {
            return;
        }

        if (this.f_19797_ % 20 == 0) {
            // The effects last 45 ticks but are reapplied every 20, so they overlap and never
            // lapse while a target is held.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 45, 1, false, false));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 45, susanooTicks > 0 ? 2 : 0, false, false));
        }

        // The post-decrement casts on the tick after the counter reaches 0. A value of 1 is
        // checked as 1 > 0 and becomes 0, and the next tick checks 0 > 0, falls through and casts.
        if (jutsuCooldown-- > 0) {
            return;
        }

        // The cooldown is reset before the cast, to 35 plus a random value bounded by 45.
        jutsuCooldown = 35 + this.m_217043_().m_188503_(45);
        // The roll has nine outcomes: eight named casts and the default fireball.
        switch (this.m_217043_().m_188503_(9)) {
            case 0 -> castAmaterasu(serverLevel, target);
            case 1 -> castPhoenixFlames(serverLevel, target);
            case 2 -> castTsukuyomi(serverLevel, target);
            case 3 -> castCrowBurst(serverLevel, target);
            case 4 -> castYasakaMagatama(serverLevel, target);
            case 5 -> castTotsukaBlade(serverLevel, target);
            case 6 -> castGreatFireAnnihilation(serverLevel, target);
            case 7 -> castExplodingClone(serverLevel, target);
            default -> castFireball(target);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The reduction is applied before the trigger check below, so the hit that starts the
        // phase is not itself reduced.
        if (susanooTicks > 0) {
            amount *= 0.45F;
        }

        // Health is read before this hit lands. For example, with max health 200 the phase starts
        // on the first hit taken while below 90. `susanooTicks <= 0` prevents a restart while the
        // phase is active, and it can start again once the phase ends.
        if (this.m_21223_() < this.m_21233_() * 0.45F && susanooTicks <= 0 && !this.m_9236_().f_46443_) {
            susanooTicks = 260;
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12554_, SoundSource.HOSTILE, 1.4F, 0.7F);
        }

        boolean hurt = super.m_6469_(source, amount);
        // The attacker becomes the target only when the hit landed and no target is held, so an
        // existing target is not replaced.
        if (hurt && this.m_5448_() == null && source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6710_(attacker);
        }
        return hurt;
    }

    private void castFireball(LivingEntity target) {
        // The aim is a unit vector from this mob's eye to the target's eye. The projectile starts
        // 1.2 blocks along its horizontal part, just below eye height.
        Vec3 aim = target.m_146892_().m_82546_(this.m_146892_()).m_82541_();
        LargeFireball fireball = new LargeFireball(this.m_9236_(), this, aim.f_82479_, aim.f_82480_, aim.f_82481_, 2);
        fireball.m_6034_(this.m_20185_() + aim.f_82479_ * 1.2D, this.m_20188_() - 0.1D, this.m_20189_() + aim.f_82481_ * 1.2D);
        this.m_9236_().m_7967_(fireball);
        this.m_9236_().m_5898_(null, 1018, this.m_20183_(), 0);
    }

    private void castAmaterasu(ServerLevel level, LivingEntity target) {
        target.m_20254_(8);
        // This deals 18 damage with this mob as both source entities, after applying the fire call
        // with 8.
        target.m_6469_(this.m_269291_().m_269104_(this, this), 18.0F);
        level.m_8767_(ParticleTypes.f_123745_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 170, 0.65D, 0.85D, 0.65D, 0.07D);
        level.m_8767_(ParticleTypes.f_123755_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 45, 0.5D, 0.65D, 0.5D, 0.03D);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11705_, SoundSource.HOSTILE, 1.5F, 0.55F);
    }

    private void castPhoenixFlames(ServerLevel level, LivingEntity target) {
        Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        // The blast centre is 3 blocks from this mob toward the target, raised 1 block. The target
        // is hit only if it lies within 3.5 of that point.
        Vec3 center = this.m_20182_().m_82549_(direction.m_82490_(3.0D)).m_82520_(0.0D, 1.0D, 0.0D);
        level.m_8767_(ParticleTypes.f_123744_, center.f_82479_, center.f_82480_, center.f_82481_, 170, 1.1D, 0.5D, 1.1D, 0.16D);
        level.m_8767_(ParticleTypes.f_123756_, center.f_82479_, center.f_82480_, center.f_82481_, 18, 0.7D, 0.35D, 0.7D, 0.02D);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11874_, SoundSource.HOSTILE, 1.4F, 1.2F);

        AABB area = new AABB(center, center).m_82400_(3.5D);
        // Every living entity in the box except this mob takes fire and 11 damage, including other
        // monsters.
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
            if (entity == this) {
                continue;
            }
            entity.m_20254_(5);
            entity.m_6469_(this.m_269291_().m_269104_(this, this), 11.0F);
        }
    }

    private void castTsukuyomi(ServerLevel level, LivingEntity target) {
        // The three effects last 140, 110 and 140 ticks. The damage source here is built without
        // an attacker argument.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 4, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 110, 0, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 2, false, true));
        target.m_6469_(this.m_269291_().m_269425_(), 12.0F);
        level.m_8767_(ParticleTypes.f_123760_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 160, 0.65D, 0.9D, 0.65D, 0.5D);
        level.m_8767_(ParticleTypes.f_123746_, target.m_20185_(), target.m_20186_() + 1.2D, target.m_20189_(), 40, 0.45D, 0.6D, 0.45D, 0.03D);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12049_, SoundSource.HOSTILE, 1.3F, 0.75F);
    }

    private void castCrowBurst(ServerLevel level, LivingEntity target) {
        Vec3 center = this.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        level.m_8767_(ParticleTypes.f_123762_, center.f_82479_, center.f_82480_, center.f_82481_, 140, 0.9D, 0.7D, 0.9D, 0.12D);
        level.m_8767_(ParticleTypes.f_123765_, center.f_82479_, center.f_82480_, center.f_82481_, 70, 0.7D, 0.45D, 0.7D, 0.06D);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.1F, 0.6F);

        // The push points from the target back toward this mob. When the two are almost on top of
        // each other (squared length under 0.01), a zero vector would normalise badly, so the
        // negated m_20154_ vector is used instead.
        Vec3 away = this.m_20182_().m_82546_(target.m_20182_());
        if (away.m_82556_() < 0.01D) {
            away = this.m_20154_().m_82548_();
        }
        // The new velocity has horizontal length 0.9 plus 0.2 upward, and it replaces the current
        // velocity rather than adding to it.
        this.m_20256_(away.m_82541_().m_82490_(0.9D).m_82520_(0.0D, 0.2D, 0.0D));
        this.f_19864_ = true;
        target.m_6469_(this.m_269291_().m_269104_(this, this), 8.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2, false, true));
    }

    private void castYasakaMagatama(ServerLevel level, LivingEntity target) {
        Vec3 aim = target.m_146892_().m_82546_(this.m_146892_()).m_82541_();
        for (int i = -1; i <= 1; i++) {
            // (-z, 0, x) is the horizontal perpendicular of the aim. With i = -1, 0, 1 the three
            // projectiles sit 0.45 apart side by side. For example, aim (1,0,0) gives z offsets
            // -0.45, 0 and 0.45.
            Vec3 offset = new Vec3(-aim.f_82481_, 0.0D, aim.f_82479_).m_82541_().m_82490_(i * 0.45D);
            SmallFireball projectile = new SmallFireball(level, this, aim.f_82479_, aim.f_82480_ + 0.05D, aim.f_82481_);
            projectile.m_6034_(this.m_20185_() + aim.f_82479_ * 1.1D + offset.f_82479_, this.m_20188_(), this.m_20189_() + aim.f_82481_ * 1.1D + offset.f_82481_);
            level.m_7967_(projectile);
        }
        level.m_8767_(ParticleTypes.f_123809_, this.m_20185_(), this.m_20186_() + 1.2D, this.m_20189_(), 90, 0.7D, 0.7D, 0.7D, 0.12D);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.3F, 1.35F);
    }

    private void castTotsukaBlade(ServerLevel level, LivingEntity target) {
        Vec3 start = this.m_146892_();
        Vec3 end = target.m_146892_();
        Vec3 path = end.m_82546_(start);
        int steps = 18;
        // Because the bound is inclusive, this draws 19 particle points, from this mob's eye (i=0)
        // to the target's eye (i=18).
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.m_82549_(path.m_82490_(i / (double) steps));
            level.m_8767_(ParticleTypes.f_123745_, point.f_82479_, point.f_82480_, point.f_82481_, 8, 0.08D, 0.08D, 0.08D, 0.01D);
            level.m_8767_(ParticleTypes.f_123797_, point.f_82479_, point.f_82480_, point.f_82481_, 4, 0.04D, 0.04D, 0.04D, 0.0D);
        }
        target.m_6469_(this.m_269291_().m_269104_(this, this), 20.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 5, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 120, 2, false, true));
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12514_, SoundSource.HOSTILE, 1.6F, 0.55F);
    }

    private void castGreatFireAnnihilation(ServerLevel level, LivingEntity target) {
        Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11896_, SoundSource.HOSTILE, 1.8F, 0.75F);
        // The eight centres step 1.35 blocks apart, up to 10.8 blocks out. Each box reaches 2.3
        // blocks, so neighbouring boxes overlap, and an entity inside several of them has the
        // damage call run once per box.
        for (int step = 1; step <= 8; step++) {
            Vec3 center = this.m_20182_().m_82549_(direction.m_82490_(step * 1.35D)).m_82520_(0.0D, 0.8D, 0.0D);
            level.m_8767_(ParticleTypes.f_123744_, center.f_82479_, center.f_82480_, center.f_82481_, 80, 1.25D, 0.55D, 1.25D, 0.12D);
            level.m_8767_(ParticleTypes.f_123755_, center.f_82479_, center.f_82480_, center.f_82481_, 18, 0.9D, 0.35D, 0.9D, 0.03D);
            AABB area = new AABB(center, center).m_82400_(2.3D);
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
                if (entity == this) {
                    continue;
                }
                entity.m_20254_(6);
                entity.m_6469_(this.m_269291_().m_269104_(this, this), 9.0F);
            }
        }
    }

    private void castExplodingClone(ServerLevel level, LivingEntity target) {
        Vec3 center = target.m_20182_().m_82520_(0.0D, 0.8D, 0.0D);
        level.m_8767_(ParticleTypes.f_123762_, center.f_82479_, center.f_82480_, center.f_82481_, 120, 0.9D, 0.75D, 0.9D, 0.08D);
        level.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_, center.f_82481_, 8, 0.5D, 0.35D, 0.5D, 0.02D);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.4F, 1.15F);

        // The area is the target's own bounding box grown by 3, so the target is always included.
        AABB area = target.m_20191_().m_82400_(3.0D);
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
            if (entity == this) {
                continue;
            }
            entity.m_6469_(this.m_269291_().m_269036_(this, this), 14.0F);
            Vec3 knockback = entity.m_20182_().m_82546_(center);
            // An entity exactly at the blast centre falls back to this mob's m_20154_ vector,
            // which avoids normalising a near-zero vector.
            if (knockback.m_82556_() < 0.01D) {
                knockback = this.m_20154_();
            }
            // Unlike the crow burst, the knockback (0.75 outward plus 0.25 up) is added to the
            // entity's existing velocity.
            entity.m_20256_(entity.m_20184_().m_82549_(knockback.m_82541_().m_82490_(0.75D).m_82520_(0.0D, 0.25D, 0.0D)));
            entity.f_19864_ = true;
        }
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
        // This always returns false, whatever the stack.
        return false;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        // These settings are reapplied after super, so both hand slots end up empty even if the
        // parent spawn logic changed them.
        this.m_21553_(false);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return data;
    }
}
