/*
 * Client-to-server request with an empty body that flips the sender's water walking flag in
 * ShinobiPlayerData. Switching on plays ExampleMod.WATER_WALKING_SOUND; both directions send a
 * chat message and then sync the player to the client.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class ToggleWaterWalkingPacket {
    public static void encode(ToggleWaterWalkingPacket msg, FriendlyByteBuf buf) {
    }

    public static ToggleWaterWalkingPacket decode(FriendlyByteBuf buf) {
        return new ToggleWaterWalkingPacket();
    }

    public static void handle(ToggleWaterWalkingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }

            // The flag is read before writing, so the branch below reacts to the state just left;
            // no precondition is checked, unlike the Sharingan toggle.
            boolean active = ShinobiPlayerData.isWaterWalkingActive(player);
            ShinobiPlayerData.setWaterWalkingActive(player, !active);
            if (!active) {
                player.m_9236_().m_5594_(null, player.m_20183_(), ExampleMod.WATER_WALKING_SOUND.get(),
                        SoundSource.PLAYERS, 1.0F, 1.0F);
                player.m_213846_(Component.m_237113_("Water Walking activated."));
            } else {
                player.m_213846_(Component.m_237113_("Water Walking deactivated."));
            }

            // Runs on both branches, keeping the client's copy in step after every toggle.
            ShinobiNetwork.sync(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
