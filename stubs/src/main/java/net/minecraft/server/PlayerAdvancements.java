// Stand-in for Minecraft 1.20.1: PlayerAdvancements, a player's progress on each advancement.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress m_135996_(Advancement advancement) { // getOrStartProgress
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.getCriteria()));
    }

    /** Grants one criterion; returns whether it was newly granted. */
    public boolean m_135988_(Advancement advancement, String criterion) { // award
        AdvancementProgress current = m_135996_(advancement);
        boolean wasDone = current.m_8193_();
        boolean granted = current.grant(criterion);
        // Vanilla grants the rewards and announces completion here; this stub only reports it to
        // the server's onAdvancementMade.
        if (granted && !wasDone && current.m_8193_() && player.f_8924_ != null) {
            player.f_8924_.onAdvancementMade(player, advancement);
        }
        return granted;
    }
}
