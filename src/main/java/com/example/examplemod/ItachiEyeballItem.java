/*
 * Handles this item's interaction override. On the server, with a ServerPlayer, it checks through
 * ShinobiPlayerData that the Mangekyo is awakened and the Eternal Mangekyo is not. It then calls
 * m_41774_(1) on the held stack, sets the Eternal flag, clears the transplanted-Sharingan and
 * Sharingan-active flags and syncs through ShinobiNetwork. Each refusal sends a chat message, and
 * success adds two sounds and two particle bursts at the player.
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

public class ItachiEyeballItem extends Item {

    public ItachiEyeballItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);

        // When level.f_46443_ is true the method returns before reading or writing any player
        // data, so every flag change happens only in the branch further down.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // ShinobiPlayerData and ShinobiNetwork are called with a ServerPlayer, so any other Player
        // type stops here.
        if (!(user instanceof ServerPlayer player)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!ShinobiPlayerData.hasAwakenedMangekyo(player)) {
            player.m_213846_(Component.m_237113_("You must awaken the Mangekyo Sharingan first."));
            return InteractionResultHolder.m_19100_(stack);
        }

        // A second use after the Eternal flag is set stops here, before m_41774_ is called, so the
        // stack is left as it was.
        if (ShinobiPlayerData.hasAwakenedEternalMangekyo(player)) {
            player.m_213846_(Component.m_237113_("You already awakened the Eternal Mangekyo Sharingan."));
            return InteractionResultHolder.m_19100_(stack);
        }

        // This must be read before setTransplantedSharingan(false) below, because that call erases
        // the value that picks which success message is sent.
        boolean hadOneEye = ShinobiPlayerData.hasTransplantedSharingan(player);

        stack.m_41774_(1);
        ShinobiPlayerData.setEternalMangekyo(player, true);
        ShinobiPlayerData.setTransplantedSharingan(player, false);
        ShinobiPlayerData.setSharinganActive(player, false);
        // One sync after all three flag writes sends the final state together.
        ShinobiNetwork.sync(player);

        if (hadOneEye) {
            player.m_213846_(Component.m_237113_("Eternal Mangekyo Sharingan awakened. Your second eye has been restored."));
        } else {
            player.m_213846_(Component.m_237113_("Eternal Mangekyo Sharingan awakened."));
        }

        level.m_5594_(null, player.m_20183_(), ExampleMod.SHARINGAN_SOUND.get(), SoundSource.PLAYERS, 1.8F, 0.55F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 0.8F, 1.45F);

        // Both bursts are centred 1.2 blocks above the player's position: 120 particles spread
        // 0.45/0.55/0.45 at speed 0.05, then 8 spread 0.15 at speed 0.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 1.2D, player.m_20189_(), 120, 0.45D, 0.55D, 0.45D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1.2D, player.m_20189_(), 8, 0.15D, 0.15D, 0.15D, 0.0D);
        }

        return InteractionResultHolder.m_19096_(stack);
    }
}
