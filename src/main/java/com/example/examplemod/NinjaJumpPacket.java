/*
 * A message with no payload whose handler queues work that looks up the sending player and
 * launches them. Sprinting gives a fast horizontal dash along the look direction; otherwise the
 * vertical speed is set high and horizontal motion is kept. The jump is then flagged in
 * ShinobiPlayerData, the new motion is sent back in a ClientboundSetEntityMotionPacket, and a
 * sound plays.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class NinjaJumpPacket {
    /**
     * Encode writes nothing and decode reads nothing, so the two stay in step only while both stay
     * empty.
     */
    public static void encode(NinjaJumpPacket msg, FriendlyByteBuf buf) {}

    public static NinjaJumpPacket decode(FriendlyByteBuf buf) { return new NinjaJumpPacket(); }

    public static void handle(NinjaJumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // A used jump blocks another only while m_20096_() is false; every jump sets the flag
            // at 142.
            if (ShinobiPlayerData.hasUsedNinjaJump(player) && !player.m_20096_()) {
                player.m_5661_(Component.m_237113_("Touch the ground before ninja jumping again."), true);
                return;
            }

            Vec3 movement = player.m_20184_();
            Vec3 look = player.m_20154_().m_82541_();

            if (player.m_20142_()) {
                Vec3 dash = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
                // Looking straight up or down leaves the flattened look vector near zero, which
                // cannot be normalised, so a fixed +Z direction is used instead.
                if (dash.m_82556_() < 0.0001D) dash = new Vec3(0.0D, 0.0D, 1.0D);
                else dash = dash.m_82541_();

                // The horizontal speed is 2.35 along the dash direction, and the vertical speed
                // keeps 35% of the current value but is never below 0.18. For example, falling at
                // -0.5 gives -0.175, which is raised to 0.18.
                player.m_20334_(dash.f_82479_ * 2.35D, Math.max(0.18D, movement.f_82480_ * 0.35D), dash.f_82481_ * 2.35D);
            } else {
                player.m_20334_(movement.f_82479_, 1.25D, movement.f_82481_);
            }
            ShinobiPlayerData.setUsedNinjaJump(player, true);
            player.f_19812_ = true;
            player.f_19864_ = true;
            player.f_19789_ = 0.0F;
            // The changed motion is sent to the player's own connection so their client applies
            // the launch.
            player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
            player.m_9236_().m_5594_(null, player.m_20183_(), ExampleMod.WATER_WALKING_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        });
        ctx.get().setPacketHandled(true);
    }
}
