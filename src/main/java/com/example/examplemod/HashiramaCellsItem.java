/*
 * Defines a consumable item that, when used on the server, consumes one item, marks the player as
 * carrying Hashirama's cells in ShinobiPlayerData, syncs that state and plays sound and particle
 * feedback. A repeat use by a player who already has the cells only shows a chat message and
 * leaves the stack untouched.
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

public class HashiramaCellsItem extends Item {
    public HashiramaCellsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);

        // On the client, the stack is handed back unchanged. All state changes happen only in the
        // server branch below.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        if (user instanceof ServerPlayer player) {
            // This check makes the item single-use per player, so a second use never spends
            // another item.
            if (ShinobiPlayerData.hasHashiramaCells(player)) {
                player.m_213846_(Component.m_237113_("Hashirama's cells are already adapting inside you."));
                return InteractionResultHolder.m_19100_(stack);
            }

            // The stack is reduced first, then the flag is set, then sync is called. Calling sync
            // after setHashiramaCells means whatever it sends reflects the new flag.
            stack.m_41774_(1);
            ShinobiPlayerData.setHashiramaCells(player, true);
            ShinobiNetwork.sync(player);
            player.m_213846_(Component.m_237113_("Hashirama's cells fused with your chakra. You can now awaken the Rinnegan."));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.9F, 0.65F);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123748_, player.m_20185_(), player.m_20186_() + 1.1D, player.m_20189_(), 70, 0.45D, 0.55D, 0.45D, 0.05D);
                serverLevel.m_8767_(ParticleTypes.f_123749_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 90, 0.45D, 0.55D, 0.45D, 0.08D);
            }
            return InteractionResultHolder.m_19096_(stack);
        }

        // This is reached only on the server when the user is not a ServerPlayer. The stack comes
        // back unchanged.
        return InteractionResultHolder.m_19098_(stack);
    }
}
