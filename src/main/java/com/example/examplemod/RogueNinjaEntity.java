/*
 * Defines a hostile melee mob that also casts one of three ranged techniques at its current target
 * on a randomized timer. The per-tick update only casts on a ServerLevel, with a live target in
 * range, once the jutsuCooldown counter runs out. It then picks one cast method at random. Each
 * cast applies its damage or projectile and plays particles and sound through the ServerLevel
 * passed in. Spawn setup forces both hands empty and calls m_21553_(false) again after the parent
 * spawn logic.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class RogueNinjaEntity extends Monster {
    /**
     * Counts down only on ticks that pass the server and target checks. Starting at 80, the
     * post-decrement test lets the first cast through on the 81st such tick, when the value
     * checked is 0.
     */
    private int jutsuCooldown = 80;

    public static final int NINJA_XP_REWARD=180;
    public RogueNinjaEntity(EntityType<? extends Monster> type, Level level) {
        super(type,level);
        // Sets f_21364_ to 32 and calls m_21553_(false); m_6518_ repeats the m_21553_(false) call
        // after the parent spawn logic runs.
        this.f_21364_=32;this.m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority, so FloatGoal at 1 comes before the melee attack at 2, and
        // strolling and looking fill idle time. The one target goal, HurtByTargetGoal, picks
        // targets from whatever hurt the ninja.
        this.f_21345_.m_25352_(1,new FloatGoal(this));
        this.f_21345_.m_25352_(2,new MeleeAttackGoal(this,1.45D,false));
        this.f_21345_.m_25352_(3,new WaterAvoidingRandomStrollGoal(this,0.95D));
        this.f_21345_.m_25352_(4,new LookAtPlayerGoal(this,Player.class,18.0F));
        this.f_21345_.m_25352_(5,new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1,new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_(){
        super.m_8119_();
        // Casting spawns entities and sends server particles, so it only runs when the level isn't
        // client side and is a ServerLevel.
        if(m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) return;
        LivingEntity target=m_5448_();
        // The range limit is written as 30*30 = 900 and compared straight against m_20280_. A
        // target past it returns before the cooldown is touched, so the timer pauses while no
        // valid target is near.
        if(target==null || !target.m_6084_() || m_20280_(target)>30*30) return;
        if(jutsuCooldown-->0) return;
        // m_188503_(55) yields 0 to 54, so the next wait is 65 to 119 counted ticks; for example,
        // a roll of 20 gives 85.
        jutsuCooldown=65+m_217043_().m_188503_(55);
        // A roll of 0, 1 or 2 picks fire, lightning or water, each about a third of casts.
        int pick=m_217043_().m_188503_(3);
        if(pick==0) castFireStyle(serverLevel,target);
        else if(pick==1) castLightningNeedles(serverLevel,target);
        else castWaterBurst(serverLevel,target);
    }

    /**
     * Aims along the unit vector from the ninja's eye position to the target's and spawns a
     * LargeFireball with power 2 moving that way. It starts 1.3 blocks ahead along the X and Z
     * parts of that direction and 0.1 below m_20188_, which puts the spawn point out in front of
     * the caster.
     */
    private void castFireStyle(ServerLevel level, LivingEntity target){Vec3 dir=target.m_146892_().m_82546_(m_146892_()).m_82541_();LargeFireball fireball=new LargeFireball(level,this,dir.f_82479_,dir.f_82480_,dir.f_82481_,2);fireball.m_6034_(m_20185_()+dir.f_82479_*1.3,m_20188_()-0.1,m_20189_()+dir.f_82481_*1.3);level.m_7967_(fireball);level.m_8767_(ParticleTypes.f_123744_,m_20185_(),m_20188_(),m_20189_(),35,0.35,0.25,0.35,0.04);level.m_5594_(null,m_20183_(),SoundEvents.f_11705_,SoundSource.HOSTILE,1.0F,0.75F);}
    /**
     * Deals 14 damage with the ninja passed as both entities of the damage source. It then adds
     * the f_19597_ effect for 70 ticks at amplifier 2, which is level III, with visible particles.
     * Both particle bursts are centred about one block above the target's feet.
     */
    private void castLightningNeedles(ServerLevel level, LivingEntity target){target.m_6469_(m_269291_().m_269104_(this,this),14.0F);target.m_7292_(new MobEffectInstance(MobEffects.f_19597_,70,2,false,true));level.m_8767_(ParticleTypes.f_175830_,target.m_20185_(),target.m_20186_()+1.0,target.m_20189_(),120,0.8,0.8,0.8,0.18);level.m_8767_(ParticleTypes.f_123810_,target.m_20185_(),target.m_20186_()+1.1,target.m_20189_(),35,0.5,0.5,0.5,0.05);level.m_5594_(null,target.m_20183_(),SoundEvents.f_12090_,SoundSource.HOSTILE,0.8F,1.55F);}
    /**
     * Deals 12 damage, then pushes the target away along the vector from the ninja's position to
     * the target's, normalized, scaled by 1.15 and raised by 0.35. For a target 3 east and 4 south
     * at the same height, this gives (0.69, 0.35, 0.92). f_19864_ is set right after the push, as
     * the sword's hit handler also does after changing motion.
     */
    private void castWaterBurst(ServerLevel level, LivingEntity target){target.m_6469_(m_269291_().m_269104_(this,this),12.0F);Vec3 push=target.m_20182_().m_82546_(m_20182_()).m_82541_().m_82490_(1.15).m_82520_(0,0.35,0);target.m_5997_(push.f_82479_,push.f_82480_,push.f_82481_);target.f_19864_=true;level.m_8767_(ParticleTypes.f_123769_,target.m_20185_(),target.m_20186_()+0.8,target.m_20189_(),180,1.0,0.7,1.0,0.25);level.m_8767_(ParticleTypes.f_123772_,target.m_20185_(),target.m_20186_()+0.7,target.m_20189_(),80,0.7,0.45,0.7,0.08);level.m_5594_(null,target.m_20183_(),SoundEvents.f_11917_,SoundSource.HOSTILE,1.5F,0.7F);}

    /**
     * Returns false for every stack offered.
     */
    @Override
    public boolean m_7252_(ItemStack stack){
        return false;
    }

    /**
     * Puts ItemStack.f_41583_ in both hand slots, so this step gives the mob no random hand
     * equipment.
     */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty){
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag){
        // Super runs first, and the lines after it overwrite m_21553_ and both hand slots with
        // fixed values, so nothing the parent spawn setup chose for them stays.
        SpawnGroupData data=super.m_6518_(level,difficulty,reason,spawnData,dataTag);
        this.m_21553_(false);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return data;
    }
}
