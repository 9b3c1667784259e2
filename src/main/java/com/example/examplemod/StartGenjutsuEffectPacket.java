/*
 * Server-to-client message carrying a genjutsu duration in ticks. handle stores it in
 * ShinobiClientData.genjutsuTicks inside enqueueWork, so the write happens on the main thread
 * rather than the network thread.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StartGenjutsuEffectPacket {
    private final int durationTicks;

    public StartGenjutsuEffectPacket(int durationTicks) {
        this.durationTicks = durationTicks;
    }

    /**
     * Encode and decode carry a single int, so both must stay in step if fields are added.
     */
    public static void encode(StartGenjutsuEffectPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.durationTicks);
    }

    public static StartGenjutsuEffectPacket decode(FriendlyByteBuf buf) {
        return new StartGenjutsuEffectPacket(buf.readInt());
    }

    public static void handle(StartGenjutsuEffectPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ShinobiClientData.genjutsuTicks = msg.durationTicks);
        ctx.get().setPacketHandled(true);
    }
}
