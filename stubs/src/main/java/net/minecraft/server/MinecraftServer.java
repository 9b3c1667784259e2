// Stand-in for Minecraft 1.20.1: MinecraftServer, holds the player list and the advancements.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList playerList = new PlayerList();

    public ServerAdvancementManager m_129889_() { // getAdvancements
        return advancements;
    }

    public PlayerList m_6846_() { // getPlayerList
        return playerList;
    }

    /** Called for every message a player gets, in chat or on the action bar; the host prints it. */
    public void onMessage(ServerPlayer player, Component message, boolean actionBar) {
    }

    /** Called when a player completes an advancement; the host announces it. */
    public void onAdvancementMade(ServerPlayer player, Advancement advancement) {
    }
}
