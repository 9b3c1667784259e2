/*
 * Consumable item that grants the Rinnegan once a player has the Eternal Mangekyo Sharingan and
 * Hashirama's cells and does not already have it. Each failed prerequisite sends a message and
 * leaves the stack untouched. Success shrinks the stack, updates ShinobiPlayerData flags, syncs
 * them through ShinobiNetwork and plays sounds and particles.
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

public class RinneganEyeballItem extends Item {
    public RinneganEyeballItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Nothing changes while level.f_46443_ is set; all player data changes happen past this
        // point.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // All three checks run before the stack is touched, so a refused use costs no item.
        if (!ShinobiPlayerData.hasAwakenedEternalMangekyo(serverPlayer)) {
            serverPlayer.m_213846_(Component.m_237113_("You need the Eternal Mangekyo Sharingan before your body can accept the Rinnegan."));
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!ShinobiPlayerData.hasHashiramaCells(serverPlayer)) {
            serverPlayer.m_213846_(Component.m_237113_("You need Hashirama's cells before awakening the Rinnegan."));
            return InteractionResultHolder.m_19100_(stack);
        }

        if (ShinobiPlayerData.hasRinnegan(serverPlayer)) {
            serverPlayer.m_213846_(Component.m_237113_("You already awakened the Rinnegan."));
            return InteractionResultHolder.m_19100_(stack);
        }

        // The stack shrinks only after every check passes, and the three flag changes below are
        // applied together.
        stack.m_41774_(1);
        ShinobiPlayerData.setRinnegan(serverPlayer, true);
        ShinobiPlayerData.setTransplantedSharingan(serverPlayer, false);
        ShinobiPlayerData.setSharinganActive(serverPlayer, true);
        // Sent after all three flags are set, so one sync carries the whole change.
        ShinobiNetwork.sync(serverPlayer);

        serverPlayer.m_213846_(Component.m_237113_("Rinnegan awakened. One eye becomes Rinnegan, the other remains Eternal Mangekyo Sharingan."));
        level.m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 1.2F, 1.6F);
        level.m_5594_(null, serverPlayer.m_20183_(), ExampleMod.SHARINGAN_SOUND.get(), SoundSource.PLAYERS, 1.8F, 0.45F);

        // Particles need the ServerLevel type; the sounds above are played on the plain level.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123789_, serverPlayer.m_20185_(), serverPlayer.m_20186_() + 1.2, serverPlayer.m_20189_(), 180, 0.65, 0.75, 0.65, 0.2);
            serverLevel.m_8767_(ParticleTypes.f_123747_, serverPlayer.m_20185_(), serverPlayer.m_20186_() + 1.3, serverPlayer.m_20189_(), 12, 0.25, 0.25, 0.25, 0.0);
        }
        return InteractionResultHolder.m_19096_(stack);
    }
}
