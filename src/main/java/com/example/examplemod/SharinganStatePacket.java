/*
 * Carries one player's Sharingan display state as a network packet. encode and decode must keep
 * the same field order, an int id, four booleans, then the mangekyoType string, or fields are read
 * into the wrong slots. handle passes the decoded values to ShinobiClientData.setSharinganState.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SharinganStatePacket {
    /**
     * Numeric id that ShinobiClientData uses as its map key.
     */
    private final int playerId;
    private final boolean active;
    private final boolean transplanted;
    private final boolean eternal;
    private final boolean rinnegan;
    private final String mangekyoType;

    public SharinganStatePacket(int playerId, boolean active, boolean transplanted, boolean eternal, boolean rinnegan, String mangekyoType){
        this.playerId=playerId;
        this.active=active;
        this.transplanted=transplanted;
        this.eternal=eternal;
        this.rinnegan=rinnegan;
        this.mangekyoType=mangekyoType;
    }

    public static void encode(SharinganStatePacket msg, FriendlyByteBuf buf){
        buf.writeInt(msg.playerId);
        buf.writeBoolean(msg.active);
        buf.writeBoolean(msg.transplanted);
        buf.writeBoolean(msg.eternal);
        buf.writeBoolean(msg.rinnegan);
        buf.m_130070_(msg.mangekyoType);
    }

    public static SharinganStatePacket decode(FriendlyByteBuf buf){
        return new SharinganStatePacket(
                buf.readInt(),
                buf.readBoolean(),
                buf.readBoolean(),
                buf.readBoolean(),
                buf.readBoolean(),
                buf.m_130277_()
        );
    }

    public static void handle(SharinganStatePacket msg, Supplier<NetworkEvent.Context> ctx){
        // The update is queued with enqueueWork instead of being applied inside the network
        // callback, and the packet is marked handled right after queuing.
        ctx.get().enqueueWork(() -> {
            ShinobiClientData.setSharinganState(
                    msg.playerId,
                    msg.active,
                    msg.transplanted,
                    msg.eternal,
                    msg.rinnegan,
                    msg.mangekyoType
            );
        });
        ctx.get().setPacketHandled(true);
    }
}
