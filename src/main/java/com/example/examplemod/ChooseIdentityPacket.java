/*
 * A client-to-server message carrying the chosen village and clan names. encode writes village
 * then clan, and decode reads them back in that order, so the order must match on both ends.
 * handle defers its work through enqueueWork and applies the choice only for a player who still
 * needs an identity. An invalid choice triggers ShinobiNetwork.openIdentitySelection instead.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ChooseIdentityPacket {
    private final String village;
    private final String clan;

    public ChooseIdentityPacket(String village, String clan) {
        this.village = village;
        this.clan = clan;
    }

    public static void encode(ChooseIdentityPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.village);
        buf.m_130070_(msg.clan);
    }

    public static ChooseIdentityPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first string read becomes village and the
        // second becomes clan.
        return new ChooseIdentityPacket(buf.m_130277_(), buf.m_130277_());
    }

    public static void handle(ChooseIdentityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            // Players who already have an identity are ignored, so a repeated or late packet
            // cannot change it.
            if (!ShinobiPlayerData.needsIdentitySelection(player)) {
                return;
            }
            // An unknown village or clan changes nothing. The player is instead sent back through
            // ShinobiNetwork.openIdentitySelection to choose again.
            if (!ShinobiPlayerData.isValidVillage(msg.village) || !ShinobiPlayerData.isValidClan(msg.clan)) {
                ShinobiNetwork.openIdentitySelection(player);
                return;
            }
            // The identity is stored before effects are cleared and before sync, so the client
            // receives the new values.
            ShinobiPlayerData.setStartingIdentity(player, msg.village, msg.clan);
            ShinobiPlayerEvents.removeSharinganEffects(player);
            ShinobiNetwork.sync(player);
            player.m_213846_(Component.m_237113_("You are from the " + msg.village + " Village, born into the "
                    + msg.clan + " clan with " + ShinobiPlayerData.getNature(player) + " Release."));
        });
        // Marked handled right away, since the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
