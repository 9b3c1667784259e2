/*
 * Implements a sword that a player with Lightning nature charges by holding use, paying chakra,
 * and then discharges on the next melee hit. m_7203_ starts the hold after the server checks, and
 * m_5929_ counts hold time and sets a boolean in the stack's tag once CHARGE_TICKS is reached.
 * m_6883_ shows particles while a charged sword is selected, and m_7579_ spends the charge on a
 * lightning strike and extra damage. ShinobiPlayerData supplies nature and chakra, and
 * ShinobiNetwork.sync pushes player state after chakra is spent or refused.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SasukeSwordItem extends SwordItem {
    /**
     * Tag key for the charge flag; since it lives on the ItemStack, the charge belongs to that
     * stack and goes wherever the stack goes.
     */
    private static final String CHARGED="shinobi_lightning_charged";
    /**
     * Hold ticks needed: with m_8105_ at 72000, charging triggers when remainingUseDuration falls
     * to 71965.
     */
    private static final int CHARGE_TICKS=35;
    private static final int CHAKRA_COST=20;

    public SasukeSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties){
        super(tier,attackDamage,attackSpeed,properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        ItemStack stack=player.m_21120_(hand);
        // A player that isn't a ServerPlayer starts using at once; the nature and charge checks
        // below run only for ServerPlayer.
        if(!(player instanceof ServerPlayer sp)){
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        // The nature string must equal "Lightning" exactly, case included.
        if(!ShinobiPlayerData.getNature(sp).equals("Lightning")){
            sp.m_213846_(Component.m_237113_("You need Lightning nature to channel this sword."));
            return InteractionResultHolder.m_19100_(stack);
        }
        // An already charged stack returns early without starting use, so no second charge is paid
        // for.
        if(isCharged(stack)){
            sp.m_5661_(Component.m_237113_("Lightning is already flowing through the blade."),true);
            return InteractionResultHolder.m_19090_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration){
        if(!(entity instanceof ServerPlayer player) || !(level instanceof ServerLevel serverLevel)) return;
        // Elapsed hold ticks, counting up from 0 as remainingUseDuration counts down from m_8105_.
        int ticks=this.m_8105_(stack)-remainingUseDuration;
        if(ticks%4==0) serverLevel.m_8767_(ParticleTypes.f_175830_,player.m_20185_(),player.m_20186_()+1.0D,player.m_20189_(),16,0.35D,0.55D,0.35D,0.04D);
        // Particles above show on every fourth tick of any hold; the charge itself happens at most
        // once, as a charged stack returns here.
        if(ticks<CHARGE_TICKS || isCharged(stack)) return;
        // Too little chakra ends the hold with m_5810_, and sync still runs so the client sees the
        // current chakra.
        if(!ShinobiPlayerData.useChakra(player,CHAKRA_COST)){
            player.m_5810_();
            player.m_213846_(Component.m_237113_("Not enough chakra to charge Sasuke's Sword."));
            ShinobiNetwork.sync(player);
            return;
        }
        // The flag is set before sync and before m_5810_ ends the hold.
        setCharged(stack,true);
        ShinobiNetwork.sync(player);
        player.m_5810_();
        serverLevel.m_5594_(null,player.m_20183_(),SoundEvents.f_12090_,SoundSource.PLAYERS,1.4F,1.65F);
        serverLevel.m_8767_(ParticleTypes.f_123747_,player.m_20185_(),player.m_20186_()+1.2D,player.m_20189_(),8,0.2D,0.2D,0.2D,0.0D);
        player.m_5661_(Component.m_237113_("Lightning Blade charged."),true);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected){
        // Acts only on the server, for the selected slot, when the stack is charged and held by a
        // ServerPlayer.
        if(level.f_46443_ || !selected || !isCharged(stack) || !(entity instanceof ServerPlayer player)) return;
        // Particles show when f_19797_ is a multiple of 3.
        if(player.f_19797_%3==0 && level instanceof ServerLevel serverLevel) serverLevel.m_8767_(ParticleTypes.f_175830_,player.m_20185_(),player.m_20186_()+1.0D,player.m_20189_(),8,0.35D,0.45D,0.35D,0.03D);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker){
        // Only a charged stack used by a ServerPlayer on a ServerLevel discharges; every other hit
        // goes straight to super.
        if(isCharged(stack) && attacker instanceof ServerPlayer player && player.m_9236_() instanceof ServerLevel level){
            LightningBolt bolt=EntityType.f_20465_.m_20615_(level);
            // m_20615_ may give null, in which case the bolt is skipped but the damage and effects
            // below still apply.
            if(bolt!=null){bolt.m_6027_(target.m_20185_(),target.m_20186_(),target.m_20189_());bolt.m_20879_(player);level.m_7967_(bolt);}
            // Adds 10 damage on top of the normal hit, then lifts the target by adding 0.35 to its
            // vertical motion.
            target.m_6469_(player.m_269291_().m_269104_(player,player),10.0F);
            target.m_20256_(target.m_20184_().m_82520_(0,0.35D,0));
            target.f_19864_=true;
            level.m_8767_(ParticleTypes.f_175830_,target.m_20185_(),target.m_20186_()+1.0D,target.m_20189_(),120,0.7D,0.9D,0.7D,0.16D);
            level.m_5594_(null,target.m_20183_(),SoundEvents.f_12089_,SoundSource.PLAYERS,1.2F,1.2F);
            // Cleared last, so one charge buys exactly one discharging hit.
            setCharged(stack,false);
        }
        return super.m_7579_(stack,target,attacker);
    }

    /**
     * 72000 ticks is far beyond CHARGE_TICKS, so a hold ends through m_5810_ or the player letting
     * go rather than by running out.
     */
    @Override public int m_8105_(ItemStack stack){return 72000;}
    @Override public UseAnim m_6164_(ItemStack stack){return UseAnim.BOW;}
    /**
     * Returns true while charged, otherwise whatever super gives.
     */
    @Override public boolean m_5812_(ItemStack stack){return isCharged(stack) || super.m_5812_(stack);}
    private static boolean isCharged(ItemStack stack){return stack.m_41784_().m_128471_(CHARGED);}
    private static void setCharged(ItemStack stack,boolean value){stack.m_41784_().m_128379_(CHARGED,value);}
}
