/*
 * Implements a consumable item that gives a non-Uchiha player a one-in-two chance at a
 * transplanted Sharingan. The server checks clan and existing awakening, uses up one item, then
 * rolls. On success it writes four flags to ShinobiPlayerData and syncs them. Either outcome ends
 * with a message, a sound and a particle burst.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SharinganItem extends Item {
    public SharinganItem(Item.Properties properties){super(properties);}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand){
        ItemStack stack=user.m_21120_(hand);
        // The client returns without changes; the roll and item removal happen only on the server.
        if(level.f_46443_) return InteractionResultHolder.m_19090_(stack);
        if(!(user instanceof ServerPlayer player)) return InteractionResultHolder.m_19098_(stack);
        // Uchiha players, and then players already awakened, are refused before the item is spent.
        if(ShinobiPlayerData.getClan(player).equals("Uchiha")) {
            player.m_213846_(Component.m_237113_("Your Uchiha blood already carries the Sharingan."));
            return InteractionResultHolder.m_19100_(stack);
        }
        if(ShinobiPlayerData.hasAwakenedSharingan(player)){
            player.m_213846_(Component.m_237113_("You already have a Sharingan."));
            return InteractionResultHolder.m_19100_(stack);
        }
        // m_188501_ gives a float in [0, 1), so values below 0.50 succeed, half of all uses.
        boolean success=player.m_217043_().m_188501_()<0.50F;
        // The item is used up before the outcome is applied, so a failed roll still costs one.
        stack.m_41774_(1);
        if(success){
            ShinobiPlayerData.setSharingan(player,true);
            ShinobiPlayerData.setAwakenedSharingan(player,true);
            ShinobiPlayerData.setTransplantedSharingan(player,true);
            // The new eye starts inactive: three flags become true while setSharinganActive gets
            // false.
            ShinobiPlayerData.setSharinganActive(player,false);
            ShinobiNetwork.sync(player);
            player.m_213846_(Component.m_237113_("The transplant succeeded. You gained one Sharingan eye."));
            level.m_5594_(null,player.m_20183_(),ExampleMod.SHARINGAN_SOUND.get(),SoundSource.PLAYERS,1.4F,0.8F);
        } else {
            player.m_213846_(Component.m_237113_("The transplant failed. The eye rejected your chakra."));
            level.m_5594_(null,player.m_20183_(),SoundEvents.f_11983_,SoundSource.PLAYERS,1.0F,0.65F);
        }
        // The particle type follows the success flag.
        if(level instanceof ServerLevel serverLevel) serverLevel.m_8767_(success?ParticleTypes.f_123745_:ParticleTypes.f_123762_,player.m_20185_(),player.m_20186_()+1.3D,player.m_20189_(),70,0.35D,0.45D,0.35D,0.04D);
        return InteractionResultHolder.m_19096_(stack);
    }
}
