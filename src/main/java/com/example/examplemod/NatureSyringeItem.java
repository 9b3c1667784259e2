/*
 * An item tied to one release string: using it checks ShinobiPlayerData for that release and
 * refuses with a chat message if the player already has it. Otherwise it uses up one syringe and
 * rolls against 0.50F to unlock the release. It then syncs through ShinobiNetwork on success,
 * plays a sound and spawns particles, and the sound and particles differ for success and failure.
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

public class NatureSyringeItem extends Item {
    /**
     * Used both as the key passed to ShinobiPlayerData and as the word placed before " Release."
     * in every chat message.
     */
    private final String release;

    public NatureSyringeItem(String release, Properties properties) {
        super(properties);
        this.release = release;
    }

    public String getRelease() {
        return release;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);
        // The first two checks return before the stack is touched, so nothing is consumed in those
        // branches.
        if (!(user instanceof ServerPlayer player)) return InteractionResultHolder.m_19098_(stack);

        // This check runs before m_41774_(1), so a player who already has the release keeps the
        // syringe.
        if (ShinobiPlayerData.hasNatureRelease(player, release)) {
            player.m_213846_(Component.m_237113_("You already have " + release + " Release."));
            return InteractionResultHolder.m_19100_(stack);
        }

        boolean success = player.m_217043_().m_188501_() < 0.50F;
        // The stack is reduced before the result is branched on, so a failed roll still costs one
        // syringe.
        stack.m_41774_(1);
        if (success) {
            ShinobiPlayerData.unlockNatureRelease(player, release);
            // Syncing only follows a successful unlock, the only branch that changes
            // ShinobiPlayerData.
            ShinobiNetwork.sync(player);
            player.m_213846_(Component.m_237113_("Your chakra adapted. Unlocked " + release + " Release."));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8F, 1.35F);
        } else {
            player.m_213846_(Component.m_237113_("The syringe failed to awaken " + release + " Release."));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 0.8F, 1.10F);
        }
        if (level instanceof ServerLevel serverLevel) {
            // Success picks the first particle type and failure the second; 55 particles are
            // centred 1.1 above the player's position.
            serverLevel.m_8767_(success ? ParticleTypes.f_123810_ : ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_() + 1.1D, player.m_20189_(), 55, 0.35D, 0.45D, 0.35D, 0.04D);
        }
        return InteractionResultHolder.m_19096_(stack);
    }
}
