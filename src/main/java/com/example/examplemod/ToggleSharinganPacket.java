/*
 * Client-to-server request with an empty body that flips the sender's Sharingan state. The server
 * refuses when the Sharingan is not yet awakened. On switching it on, it plays
 * ExampleMod.SHARINGAN_SOUND and sends a message worded by the eye state; on switching it off, it
 * calls ShinobiPlayerEvents.removeSharinganEffects. Either way it then syncs the player.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class ToggleSharinganPacket {
    public static void encode(ToggleSharinganPacket msg, FriendlyByteBuf buf) {
    }

    public static ToggleSharinganPacket decode(FriendlyByteBuf buf) {
        return new ToggleSharinganPacket();
    }

    public static void handle(ToggleSharinganPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender is null when the packet did not come from a server-side player, so the
            // work is skipped.
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }

            if (!ShinobiPlayerData.hasAwakenedSharingan(player)) {
                player.m_213846_(Component.m_237113_("You have not awakened the Sharingan yet."));
                return;
            }

            // The value is read before the toggle, so !active means the Sharingan is being
            // switched on.
            boolean active = ShinobiPlayerData.isSharinganActive(player);
            ShinobiPlayerData.setSharinganActive(player, !active);
            if (!active) {
                player.m_9236_().m_5594_(null, player.m_20183_(), ExampleMod.SHARINGAN_SOUND.get(),
                        SoundSource.PLAYERS, 1.2F, 1.0F);
                String mangekyo = ShinobiPlayerData.getMangekyoType(player);
                // Rinnegan wording wins over any Mangekyo type; an empty Mangekyo string gives the
                // plain Sharingan message, and any other value is used as a name prefix.
                if (ShinobiPlayerData.hasRinnegan(player)) {
                    player.m_213846_(Component.m_237113_("Rinnegan and Eternal Mangekyo Sharingan activated."));
                } else if (mangekyo.isEmpty()) {
                    player.m_213846_(Component.m_237113_("Sharingan activated."));
                } else {
                    player.m_213846_(Component.m_237113_(mangekyo + "'s Mangekyo Sharingan activated."));
                }
            } else {
                // Lingering effects are removed only on deactivation, before the client is synced.
                ShinobiPlayerEvents.removeSharinganEffects(player);
                player.m_213846_(Component.m_237113_("Sharingan deactivated."));
            }

            // Sync runs on both branches so the client's sharinganActive flag matches the new
            // state.
            ShinobiNetwork.sync(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
