/*
 * Runs a three-kind villager quest cycle on top of ShinobiPlayerData. A villager interaction
 * either hands out a new quest or checks and pays out the active one, while the bandit-kill and
 * per-tick hooks advance progress for their own quest kind. assignQuest picks the kind, scales
 * goal and reward from the player's level, and records the giver villager's m_20148_ string;
 * completeQuest pays the stored reward as Ninja XP and clears the quest. assignQuest,
 * completeQuest and tickQuest each finish with ShinobiNetwork.sync so the client copy follows.
 */
package com.example.examplemod;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.npc.Villager;

public class ShinobiQuestManager {
    /**
     * Quest ids that route the hooks below; each must equal the id assignQuest passes to
     * startQuest, or that quest kind can never progress or be recognised.
     */
    private static final String BANDIT_HUNT = "bandit_hunt";
    private static final String CHAKRA_FOCUS = "chakra_focus";
    private static final String VILLAGE_DELIVERY = "village_delivery";

    /**
     * Single entry point for villager talks: no active quest means assign one; otherwise the
     * delivery rule is applied first, so a finished delivery pays out in this same call.
     */
    public static void handleVillagerInteraction(ServerPlayer player, Villager villager) {
        if (!ShinobiPlayerData.hasActiveQuest(player)) {
            assignQuest(player, villager);
            return;
        }

        String questId = ShinobiPlayerData.getQuestId(player);
        // A delivery counts when the player speaks to any villager whose m_20148_ string differs
        // from the stored giver; progress jumps straight to the goal of 1, so the completion check
        // below succeeds at once. Speaking to the giver again only reports 0/1.
        if (VILLAGE_DELIVERY.equals(questId)
                && !villager.m_20148_().toString().equals(ShinobiPlayerData.getQuestGiver(player))) {
            ShinobiPlayerData.setQuestProgress(player, ShinobiPlayerData.getQuestGoal(player));
        }

        if (ShinobiPlayerData.isQuestComplete(player)) {
            completeQuest(player, villager);
        } else {
            player.m_213846_(Component.m_237113_("Quest: " + ShinobiPlayerData.getQuestName(player)
                    + " - " + ShinobiPlayerData.getQuestProgress(player) + "/" + ShinobiPlayerData.getQuestGoal(player)));
            ShinobiNetwork.sync(player);
        }
    }

    /**
     * Ignored unless the active quest is bandit_hunt. Each call adds one point, e.g. goal 3
     * reaches completion on the third call.
     */
    public static void onBanditKilled(ServerPlayer player) {
        if (!BANDIT_HUNT.equals(ShinobiPlayerData.getQuestId(player))) {
            return;
        }

        ShinobiPlayerData.addQuestProgress(player, 1);
        if (ShinobiPlayerData.isQuestComplete(player)) {
            player.m_213846_(Component.m_237113_("Quest objective complete. Return to a villager."));
        } else {
            player.m_5661_(Component.m_237113_("Bandit Hunt: " + ShinobiPlayerData.getQuestProgress(player)
                    + "/" + ShinobiPlayerData.getQuestGoal(player)), true);
        }
    }

    /**
     * Advances chakra_focus only while m_6144_() is true (the quest text asks the player to hold
     * sneak), and only when f_19797_ is a multiple of 10; a goal of 12 therefore needs 12 such
     * ticks.
     */
    public static void tickQuest(ServerPlayer player) {
        if (!CHAKRA_FOCUS.equals(ShinobiPlayerData.getQuestId(player))) {
            return;
        }

        if (!player.m_6144_()) {
            return;
        }

        // The completion check keeps progress from running past the goal and stops the completion
        // message from repeating every tenth tick.
        if (player.f_19797_ % 10 != 0 || ShinobiPlayerData.isQuestComplete(player)) {
            return;
        }

        ShinobiPlayerData.addQuestProgress(player, 1);
        if (ShinobiPlayerData.isQuestComplete(player)) {
            player.m_213846_(Component.m_237113_("Quest objective complete. Return to a villager."));
        }
        ShinobiNetwork.sync(player);
    }

    private static void assignQuest(ServerPlayer player, Villager villager) {
        // floorMod keeps pick in 0..2 even when the summed hash codes go negative or overflow,
        // which a plain % would not.
        int pick = Math.floorMod(player.m_20148_().hashCode() + player.f_19797_ + villager.m_20148_().hashCode(), 3);
        int level = ShinobiPlayerData.getLevel(player);

        if (pick == 0) {
            // Goal grows by one every six levels and is capped at 8: level 0 gives goal 2 and
            // reward 140, level 36 or more gives goal 8 and reward 350.
            int goal = Math.min(8, 2 + level / 6);
            int reward = 70 + goal * 35;
            ShinobiPlayerData.startQuest(player, BANDIT_HUNT, "Bandit Hunt",
                    "Defeat bandits threatening the village.", goal, reward, villager.m_20148_().toString());
        } else if (pick == 1) {
            // Level 0 gives goal 12 and reward 181; from level 36 the goal stays at 30, with
            // reward 325.
            int goal = 12 + Math.min(18, level / 2);
            int reward = 85 + goal * 8;
            ShinobiPlayerData.startQuest(player, CHAKRA_FOCUS, "Chakra Focus",
                    "Hold sneak to focus chakra, then return.", goal, reward, villager.m_20148_().toString());
        } else {
            // Delivery always has goal 1; level 10 gives reward 110 + 60 = 170.
            int reward = 110 + level * 6;
            ShinobiPlayerData.startQuest(player, VILLAGE_DELIVERY, "Village Delivery",
                    "Speak to another villager for the village.", 1, reward, villager.m_20148_().toString());
        }

        // Name and reward are read back from ShinobiPlayerData after startQuest, so the message
        // shows what was actually stored.
        player.m_213846_(Component.m_237113_("Quest accepted: " + ShinobiPlayerData.getQuestName(player)
                + " (" + ShinobiPlayerData.getQuestRewardXp(player) + " Ninja XP)"));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12509_, SoundSource.PLAYERS, 1.0F, 1.0F);
        ShinobiNetwork.sync(player);
    }

    private static void completeQuest(ServerPlayer player, Villager villager) {
        // Reward and name are captured before clearQuest runs, and the message is built from these
        // local copies.
        int reward = ShinobiPlayerData.getQuestRewardXp(player);
        String name = ShinobiPlayerData.getQuestName(player);
        ShinobiPlayerData.addXp(player, reward);
        ShinobiPlayerData.clearQuest(player);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Quest complete: " + name + ". Gained " + reward + " Ninja XP."));
        villager.m_9236_().m_5594_(null, villager.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.9F, 1.2F);
    }
}
