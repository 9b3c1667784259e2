/*
 * Carries a jutsu slot number from a client to the server and, there, tries to perform the jutsu
 * equipped in that slot. encode writes the slot as one int and decode reads one int back, so the
 * two must keep the same order and width. handle runs its checks in a fixed order: slot validity,
 * an equipped jutsu, the Kirin release case, cooldown, chakra, then the cast itself, and each
 * failing check returns early. Player data is synced on every path that reaches the Kirin or
 * chakra steps.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class UseJutsuPacket {
    /**
     * Slot index sent by the client; decode does not check it, only handle does.
     */
    private final int slot;

    public UseJutsuPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(UseJutsuPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
    }

    public static UseJutsuPacket decode(FriendlyByteBuf buf) {
        return new UseJutsuPacket(buf.readInt());
    }

    public static void handle(UseJutsuPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The checks run as queued work, not directly in the handler; the packet is marked handled
        // at once, before that work runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is no one to act for, so the packet is dropped.
            if (player == null) return;

            if (!ShinobiPlayerData.isValidJutsuSlot(msg.slot)) {
                player.m_213846_(Component.m_237113_("Invalid jutsu slot."));
                return;
            }

            // A null result covers both an empty slot and an id that getById does not know, and
            // both stop here.
            JutsuData.Jutsu jutsu = JutsuData.getById(ShinobiPlayerData.getEquippedJutsu(player, msg.slot));
            if (jutsu == null) {
                player.m_213846_(Component.m_237113_("No jutsu in slot " + msg.slot));
                return;
            }
            // A second use while Kirin is being aimed releases it instead of casting again
            if (jutsu.id().equals("kirin") && ShinobiPlayerData.isKirinAiming(player)) {
                // The cooldown starts only when the release succeeds, but the sync runs either
                // way; no chakra is spent on this path.
                if (JutsuManager.releaseKirin(player, jutsu)) {
                    ShinobiPlayerData.setJutsuCooldown(player, jutsu.id(), jutsu.cooldownTicks());
                }
                ShinobiNetwork.sync(player);
                return;
            }
            // Cooldown is checked before chakra, so a jutsu on cooldown costs nothing.
            if (ShinobiPlayerData.isJutsuOnCooldown(player, jutsu.id())) {
                player.m_213846_(Component.m_237113_(jutsu.name() + " cooldown: " + ShinobiPlayerData.getRemainingCooldownSeconds(player, jutsu.id()) + "s"));
                return;
            }

            // When useChakra returns false the jutsu is not cast, but the player data is still
            // synced.
            if (!ShinobiPlayerData.useChakra(player, jutsu.chakraCost())) {
                player.m_213846_(Component.m_237113_("Not enough chakra"));
                ShinobiNetwork.sync(player);
                return;
            }

            // Refund the chakra if the jutsu could not be performed
            if (!JutsuManager.useJutsu(player, jutsu)) {
                ShinobiPlayerData.addChakra(player, jutsu.chakraCost());
                ShinobiNetwork.sync(player);
                return;
            }
            // Kirin gets no cooldown when it is cast, because its cooldown is set when it is
            // released above.
            if (!jutsu.id().equals("kirin")) ShinobiPlayerData.setJutsuCooldown(player, jutsu.id(), jutsu.cooldownTicks());
            ShinobiNetwork.sync(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
