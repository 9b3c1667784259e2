/*
 * Types the shinobi chat commands through the host and checks three results: the stored player
 * data, the client mirror in ShinobiClientData, and the exact line each command prints. Before
 * each test, every persistent key starting with "shinobi_" is removed, a Leaf/Nara identity is set
 * and survival mode is restored. That keeps levels, jutsus and creative mode from one test out of
 * the next.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The shinobi commands, typed as chat commands. */
class CommandsTest extends HostTest {
    @BeforeEach
    void reset() {
        player().getPersistentData().m_128431_().removeIf(key -> key.startsWith("shinobi_"));
        ShinobiPlayerData.setStartingIdentity(player(), "Leaf", "Nara");
        // Creative mode lets /learnjutsu skip the level requirement, as
        // learnJutsuLearnsAndEquipsOrRefusesExactly shows, so it is switched off here.
        player().setCreative(false);
    }

    @Test
    void addNinjaXpLevelsUpRefillsChakraAndRaisesMaxHealth() {
        ShinobiPlayerData.setChakra(player(), 3);
        // The extra tick gives the server time to sync the client-side level checked below.
        List<String> out = run("/addninjaxp 500", "tick");
        // 75 + 100 + 125 + 150 = 450 XP takes level 1 to 5, 50 XP remain toward 175
        assertEquals(5, ShinobiPlayerData.getLevel(player()));
        assertEquals(50, ShinobiPlayerData.getXp(player()));
        // The level-up refills chakra from 3 to the new maximum. That maximum is 260 at level 5,
        // i.e. 160 + 25 per level above 1.
        assertEquals(260, ShinobiPlayerData.getChakra(player()));
        // The value 28 equals 20 + 2 for each of the four levels gained.
        assertEquals(28.0F, player().m_21233_());
        assertTrue(out.contains("[chat] Added 500 Ninja XP!"), out::toString);
        assertEquals(5, ShinobiClientData.level);

        // The argument parser rejects 0 before the command body runs, so the XP stays at 50.
        assertTrue(run("/addninjaxp 0").get(0).startsWith("[error] Integer must not be less than 1"));
        assertEquals(50, ShinobiPlayerData.getXp(player()));
    }

    @Test
    void rerollGivesAClanAndNatureAndSaysSo() {
        List<String> out = run("/rerollshinobi");
        String clan = ShinobiPlayerData.getClan(player());
        String nature = ShinobiPlayerData.getNature(player());
        // The whole reply is one line, built from the clan and nature just stored.
        assertEquals("[chat] New clan: " + clan + " | New nature: " + nature, out.get(0));
        // The rolled nature is also unlocked as a release.
        assertTrue(ShinobiPlayerData.hasNatureRelease(player(), nature));
    }

    @Test
    void learnJutsuLearnsAndEquipsOrRefusesExactly() {
        // Three refusals in turn: an unknown id, a level-35 requirement at level 1, and a slot
        // above the argument's upper bound of 10.
        assertEquals("[chat] That jutsu does not exist.", run("/learnjutsu nothing 1").get(0));
        assertEquals("[chat] You need Ninja Level 35.", run("/learnjutsu kirin 2").get(0));
        assertTrue(run("/learnjutsu kirin 11").get(0).startsWith("[error] Integer must not be more than 10"));

        run("/gamemode creative");
        List<String> out = run("/learnjutsu kirin 2");
        assertEquals("[chat] Learned and equipped " + JutsuData.getById("kirin").name() + " to slot 2.", out.get(0));
        assertEquals("kirin", ShinobiPlayerData.getEquippedJutsu(player(), 2));
        // The client array is zero-based, so slot 2 is index 1.
        assertEquals("kirin", ShinobiClientData.equippedJutsus[1]);
    }

    @Test
    void equipJutsuNeedsTheJutsuLearned() {
        assertEquals("[chat] You have not learned this jutsu yet.", run("/equipjutsu 4 kirin").get(0));
        // Learning directly through ShinobiPlayerData satisfies the learned-first rule that the
        // first line refused.
        ShinobiPlayerData.learnJutsu(player(), "fireball");
        assertEquals("[chat] Equipped " + JutsuData.getById("fireball").name() + " to slot 3.", run("/equipjutsu 3 fireball").get(0));
        assertEquals("fireball", ShinobiPlayerData.getEquippedJutsu(player(), 3));
        // Only the named slot changes, and slot 4 stayed untouched after the earlier refusal.
        assertNotEquals("fireball", ShinobiPlayerData.getEquippedJutsu(player(), 4));
    }
}
