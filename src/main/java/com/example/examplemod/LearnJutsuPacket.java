/*
 * Message carrying a jutsu id and a slot number from client to server. decode must read the string
 * and then the int, in the order encode writes them. handle passes both to
 * JutsuManager.learnAndEquipJutsu on the server thread and sends the sender the returned
 * component.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class LearnJutsuPacket {
    private final String jutsuId;
    private final int slot;

    public LearnJutsuPacket(String jutsuId, int slot) {
        this.jutsuId = jutsuId;
        this.slot = slot;
    }

    public static void encode(LearnJutsuPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.jutsuId);
        buf.writeInt(msg.slot);
    }

    public static LearnJutsuPacket decode(FriendlyByteBuf buf) {
        return new LearnJutsuPacket(buf.m_130277_(), buf.readInt());
    }

    public static void handle(LearnJutsuPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }

            player.m_213846_(JutsuManager.learnAndEquipJutsu(player, msg.jutsuId, msg.slot, player.m_7500_()));
        });
        // Marked handled right away; the queued lambda runs later, and a null sender there simply
        // drops the request.
        ctx.get().setPacketHandled(true);
    }
}
