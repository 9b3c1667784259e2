/*
 * An empty network message: encode writes nothing and decode builds a fresh instance, so its
 * arrival alone is the signal. handle queues ClientScreenHandlers.openIdentitySelection as
 * scheduled work and marks the packet handled.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenIdentitySelectionPacket {
    public OpenIdentitySelectionPacket() {
    }

    public static void encode(OpenIdentitySelectionPacket msg, FriendlyByteBuf buf) {
    }

    public static OpenIdentitySelectionPacket decode(FriendlyByteBuf buf) {
        return new OpenIdentitySelectionPacket();
    }

    public static void handle(OpenIdentitySelectionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(ClientScreenHandlers::openIdentitySelection);
        ctx.get().setPacketHandled(true);
    }
}
