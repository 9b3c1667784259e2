// Stand-in for Minecraft 1.20.1: ServerPlayer, only the members the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_; // connection
    public final MinecraftServer f_8924_; // server
    private final PlayerAdvancements advancements;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public PlayerAdvancements m_8960_() { // getAdvancements
        return advancements;
    }

    @Override
    public void m_213846_(Component message) { // sendSystemMessage
        // Vanilla sends a chat packet over the connection; this stub passes the message to the
        // server's onMessage instead.
        f_8924_.onMessage(this, message, false);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        f_8924_.onMessage(this, message, actionBar);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }
}
