// Stand-in for Minecraft 1.20.1: ServerBossEvent, a boss bar shown to the players added to it.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    /** The host's hook for showing (true) and hiding (false) a bar to a player. */
    public static BiConsumer<ServerPlayer, String> listener = (player, change) -> { };

    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { // addPlayer
        // Sends no packet, unlike Minecraft; only the host's listener hears of it.
        if (players.add(player)) listener.accept(player, "shown " + name.getString());
    }

    public void m_6539_(ServerPlayer player) { // removePlayer
        if (players.remove(player)) listener.accept(player, "hidden " + name.getString());
    }

    public Set<ServerPlayer> getPlayers() {
        return players;
    }
}
