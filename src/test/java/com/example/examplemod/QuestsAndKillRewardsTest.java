/*
 * Checks villager quests, from the pick through goal, reward, progress and turn-in, and the XP,
 * kill counters and drops from killing each mob. Each test starts at level 1 with 0 XP and no
 * quest, holding a Kubikiribocho. XP gains are measured with totalXp, which counts XP spent on
 * levels, so a reward that crosses a level still adds up. Mobs die either by repeated real hits in
 * attackUntilDead or by one huge player hit in killByPlayer.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Villager quests and kill rewards. */
class QuestsAndKillRewardsTest extends HostTest {
    @BeforeEach
    void reset() {
        ShinobiPlayerData.clearQuest(player());
        ShinobiPlayerData.setLevel(player(), 1);
        ShinobiPlayerData.setXp(player(), 0);
        // The sword is given and selected so attackUntilDead hits with it, and sneaking is turned
        // off so Chakra Focus progress does not start early.
        run("/give shinobilegacy:kubikiribocho", "key 2", "sneak off");
    }

    /** All XP ever gained: the levels passed plus the XP towards the next one. */
    static int totalXp() {
        int total = ShinobiPlayerData.getXp(player());
        // Adds 50 + 25 × level for every level passed, e.g. level 3 with 40 XP gives 40 + 75 + 100
        // = 215.
        for (int level = 1; level < ShinobiPlayerData.getLevel(player()); level++) total += 50 + level * 25;
        return total;
    }

    /** Summons a mob (or villager) and returns its console number. */
    static int summon(String id) {
        String line = line(run("/summon " + id + " ~ ~ ~3"), "[chat] Summoned new");
        // Takes the digits after the last '#' up to the next space, e.g. a line with "#7 " gives
        // 7.
        return Integer.parseInt(line.substring(line.lastIndexOf('#') + 1).split(" ")[0]);
    }

    /** Hits with the held Kubikiribocho until the mob dies; returns everything printed. */
    static List<String> attackUntilDead(int number) {
        List<String> out = new java.util.ArrayList<>();
        // Stops when the number no longer maps to a living entity that is alive, or after 400
        // rounds so a mob that never dies cannot hang the test.
        for (int i = 0; i < 400 && host.byNumber(number) instanceof LivingEntity living && living.m_6084_(); i++) {
            // The ten ticks between hits matter, since a second attack in the same tick does no
            // damage, as killingABanditWithAttacksPaysXpAndCounts shows.
            out.addAll(run("attack " + number, "tick 10"));
        }
        return out;
    }

    /** Waits (ticking the player) until the quest formula picks the wanted quest, then talks to the villager. */
    static String acceptQuest(int villager, int wanted) {
        Entity giver = host.byNumber(villager);
        // The quest index is the floor modulus by 3 of the two UUID hashes plus the player's
        // changing term; the tests use 0 for Bandit Hunt, 1 for Chakra Focus and 2 for Village
        // Delivery. The loop ticks at most three times.
        for (int i = 0; i < 3 && Math.floorMod(player().m_20148_().hashCode() + player().f_19797_ + giver.m_20148_().hashCode(), 3) != wanted; i++) {
            run("tick");
        }
        return line(run("interact " + villager), "[chat] Quest accepted");
    }

    @Test
    void villagerGivesAQuestThatTurnsInForXp() {
        int villager = summon("minecraft:villager");
        String accepted = acceptQuest(villager, 2);
        assertEquals("[chat] Quest accepted: Village Delivery (116 Ninja XP)", accepted);
        assertTrue(run("interact " + villager).contains("[chat] Quest: Village Delivery - 0/1"));
        int before = totalXp();
        // Turning in needs a different villager, so a second one is summoned and talked to.
        List<String> out = run("interact " + summon("minecraft:villager"));
        assertTrue(out.contains("[chat] Quest complete: Village Delivery. Gained 116 Ninja XP."), out::toString);
        assertEquals(116, totalXp() - before);
        assertTrue(!ShinobiPlayerData.hasActiveQuest(player()));
    }

    @Test
    void questPickGoalsAndRewardsFollowTheLevel() {
        ShinobiPlayerData.setLevel(player(), 30);
        int villager = summon("minecraft:villager");
        assertEquals("[chat] Quest accepted: Bandit Hunt (315 Ninja XP)", acceptQuest(villager, 0)); // goal min(8, 2+30/6)=7
        assertEquals(7, ShinobiPlayerData.getQuestGoal(player()));
        ShinobiPlayerData.clearQuest(player());
        assertEquals("[chat] Quest accepted: Chakra Focus (301 Ninja XP)", acceptQuest(villager, 1)); // goal 12+30/2=27
        assertEquals(27, ShinobiPlayerData.getQuestGoal(player()));
        ShinobiPlayerData.clearQuest(player());
        assertEquals("[chat] Quest accepted: Village Delivery (290 Ninja XP)", acceptQuest(villager, 2));
        // the giver itself does not count as "another villager"
        assertTrue(run("interact " + villager).contains("[chat] Quest: Village Delivery - 0/1"));
    }

    @Test
    void banditKillsAndSneakingAdvanceTheirQuests() {
        int villager = summon("minecraft:villager");
        acceptQuest(villager, 0);
        // At level 1 the Bandit Hunt goal is min(8, 2 + 1/6) = 2, so the first kill shows 1/2 and
        // the second completes it.
        assertTrue(attackUntilDead(summon("shinobilegacy:bandit")).contains("[actionbar] Bandit Hunt: 1/2"));
        assertTrue(attackUntilDead(summon("shinobilegacy:bandit")).contains("[chat] Quest objective complete. Return to a villager."));
        assertTrue(run("interact " + villager).contains("[chat] Quest complete: Bandit Hunt. Gained 140 Ninja XP."));

        // Level is reset because the Bandit Hunt reward may have raised it, and Chakra Focus then
        // has the goal 12 + 1/2 = 12.
        ShinobiPlayerData.setLevel(player(), 1);
        acceptQuest(villager, 1);
        run("sneak on", "tick 60");
        // Sixty ticks of sneaking give 6 progress, one per ten ticks.
        assertEquals(6, ShinobiPlayerData.getQuestProgress(player()));
        List<String> out = run("tick 60", "tick 30");
        // Ninety more ticks would reach 15, but progress stops at 12 and the completion message
        // prints exactly once.
        assertEquals(1, out.stream().filter("[chat] Quest objective complete. Return to a villager."::equals).count(), out::toString);
        assertEquals(12, ShinobiPlayerData.getQuestProgress(player()), "no progress past the goal");
        assertTrue(run("sneak off", "interact " + villager).contains("[chat] Quest complete: Chakra Focus. Gained 181 Ninja XP."));
    }

    @Test
    void killingABanditWithAttacksPaysXpAndCounts() {
        int kills = ShinobiPlayerData.getBanditKills(player());
        int before = totalXp();
        int bandit = summon("shinobilegacy:bandit");
        List<String> twice = run("attack " + bandit, "attack " + bandit);
        // The second attack lands in the same tick as the first, so it reports no damage.
        assertEquals("[attack] #" + bandit + " shinobilegacy:bandit was not hurt, health 59.0/60.0", twice.get(1), "one hit a tick");
        List<String> out = attackUntilDead(bandit);
        assertTrue(out.contains("[death] #" + bandit + " shinobilegacy:bandit died"), out::toString);
        assertTrue(out.contains("[chat] Gained 35 Ninja XP."), out::toString);
        assertEquals(35, totalXp() - before);
        assertEquals(kills + 1, ShinobiPlayerData.getBanditKills(player()));
    }

    /** Kills the mob with one big player hit; returns what it printed. */
    static List<String> killByPlayer(int number) {
        ServerPlayer player = player();
        host.takeOutput();
        // 100000 damage exceeds every listed mob's health, up to Madara's 900, and the
        // player-attack source credits the kill to the player.
        host.byNumber(number).m_6469_(player.m_269291_().playerAttack(player), 100000.0F);
        return host.takeOutput();
    }

    /** How many stacks of the item lie on the ground, as `entities` shows them. */
    static long drops(String item) {
        // Each matching line is one item entity carrying the id, whatever its count, so this
        // counts stacks, not items.
        return run("entities").stream().filter(l -> l.matches("\\[entity] #\\d+ minecraft:item \\d+ " + item + " at .*")).count();
    }

    @Test
    void eachMobPaysItsRewardAndDropsItsItem() {
        Object[][] mobs = {
                {"rogue_ninja", 180, "Gained 180 Ninja XP.", null},
                {"itachi", 600, "Defeated Itachi Uchiha. Gained 600 Ninja XP.", "shinobilegacy:itachi_eyeball"},
                {"madara", 1000, "Defeated Reanimated Madara. Gained 1000 Ninja XP.", "shinobilegacy:rinnegan_eyeball"},
                {"obito", 750, "Defeated Obito Uchiha. Gained 750 Ninja XP.", "shinobilegacy:hashirama_cells"}};
        for (Object[] mob : mobs) {
            String drop = (String) mob[3];
            // Drops are counted before each kill so items left by earlier mobs in the loop are not
            // counted again; a null drop, as for rogue_ninja, is not checked.
            long dropsBefore = drop == null ? 0 : drops(drop);
            int before = totalXp();
            List<String> out = killByPlayer(summon("shinobilegacy:" + mob[0]));
            assertTrue(out.contains("[chat] " + mob[2]), out::toString);
            assertEquals((int) mob[1], totalXp() - before, (String) mob[0]);
            if (drop != null) assertEquals(dropsBefore + 1, drops(drop), drop);
        }
    }

    @Test
    void uchihaNinjasPayAndDropTheirSharinganHalfTheTime() {
        int kills = ShinobiPlayerData.getUchihaNinjaKills(player());
        int dropped = 0, killed = 0;
        // Kills go on until at least one kill dropped a Sharingan and at least one did not, or 60
        // kills are reached, when the assertion below fails.
        while (killed < 60 && (dropped == 0 || dropped == killed)) {
            long before = drops("shinobilegacy:sharingan");
            int xp = totalXp();
            assertTrue(killByPlayer(summon("shinobilegacy:uchiha_ninja")).contains("[chat] Gained 90 Ninja XP."));
            assertEquals(90, totalXp() - xp);
            killed++;
            // The drop count goes up by the number of new Sharingan stacks after this kill.
            dropped += (int) (drops("shinobilegacy:sharingan") - before);
        }
        assertTrue(dropped > 0 && dropped < killed, dropped + " drops of " + killed);
        assertEquals(kills + killed, ShinobiPlayerData.getUchihaNinjaKills(player()));
    }
}
