/*
 * Drives the client menus through scripted input passed to run and checks the tagged lines each
 * screen prints, such as [text], [chat] or [actionbar]. A one-time setup picks the Leaf village
 * and the Uchiha clan, grants XP and Fire Release, and syncs so the client screens show server
 * data. Nothing here resets player data between tests, so a bandit kill or a learned jutsu from
 * one test stays for the others. Only the open screen is reset before each test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** The Shinobi menu, stats and jutsu screens, the slot keys and the HUD. */
class MenuScreensTest extends HostTest {
    @BeforeAll
    static void chooseOrigin() {
        // Village and clan are clicked before Begin, and the large XP grant lifts the player well
        // past the Level 10 the fireball asks for.
        run("click Leaf", "click Uchiha", "click Begin", "/addninjaxp 20000");
        ShinobiPlayerData.unlockNatureRelease(player(), "Fire");
        // The release is unlocked on the server copy directly, so a sync is needed before any
        // client screen can show it.
        ShinobiNetwork.sync(player());
    }

    @BeforeEach
    void closeScreens() {
        // Runs before every test so each one opens the menu from the same state, whatever screen
        // the previous test left.
        Minecraft.m_91087_().m_91152_(null);
    }

    @Test
    void keyKOpensTheMenuWithTheSyncedData() {
        List<String> out = run("key K", "screen");
        assertInstanceOf(ShinobiMenuScreen.class, Minecraft.m_91087_().f_91080_);
        int level = ShinobiPlayerData.getLevel(player());
        assertTrue(out.contains("[text] Ninja Level: " + level), out::toString);
        // The shown target is 50 + 25 × level, e.g. 175 at level 5, the same step totalXp in
        // QuestsAndKillRewardsTest adds per level.
        assertTrue(out.contains("[text] Ninja XP: " + ShinobiPlayerData.getXp(player()) + " / " + (50 + 25 * level)), out::toString);
        assertTrue(out.contains("[text] Village: Leaf") && out.contains("[text] Clan: Uchiha"), out::toString);
        assertTrue(out.contains("[text] Mangekyo: Not Awakened") && out.contains("[text] Rinnegan: Not Awakened"), out::toString);
        assertTrue(out.contains("[text] No active quest. Talk to a villager."), out::toString);
        assertTrue(out.contains("[text] Stats") && out.contains("[text] Jutsus"), out::toString);
    }

    @Test
    void statsScreenShowsKillsAndGoesBack() {
        ShinobiPlayerData.addBanditKill(player());
        ShinobiNetwork.sync(player());
        List<String> out = run("key K", "click Stats", "screen");
        assertTrue(out.contains("[text] Bandits defeated: 1"), out::toString);
        assertTrue(out.contains("[text] Total tracked kills: 1"), out::toString);
        run("click Back");
        assertInstanceOf(ShinobiMenuScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void jutsuMenuShowsTooltipsScrollsAndLearnsOnClick() {
        // The coordinates given to screen put the pointer over an entry, so hover text such as the
        // skill value appears in the output.
        List<String> releases = run("key K", "click Jutsus", "screen 140 70");
        assertTrue(releases.contains("[text] Fire Release") && releases.contains("[text] Skill: 0"), releases::toString);

        List<String> fire = run("click Fire", "screen 240 75");
        assertTrue(fire.contains("[text] Chakra Cost: " + JutsuData.getById("fireball").chakraCost()), fire::toString);

        run("click Back", "click Sharingan");
        assertTrue(run("screen").contains("[text] S  Mangekyo Sharingan: Tsukuyomi"));
        // The Tsukuyomi line is present before this scroll and absent after it, which is how the
        // test shows the list moved.
        run("scroll -1");
        assertFalse(run("screen").contains("[text] S  Mangekyo Sharingan: Tsukuyomi"));

        // a click asks the server, which checks the requirements, then learns into the selected slot
        ShinobiClientData.selectedJutsuSlot = 4;
        // Amaterasu is refused first because this player never awakened the Sharingan, so nothing
        // is learned into slot 4.
        assertEquals("[chat] You must awaken the Sharingan first.", run("click Amaterasu").get(0));
        run("click Back", "click Fire");
        assertTrue(run("click Great Fireball").get(0).startsWith("[chat] Learned and equipped"));
        // The fireball lands in slot 4 because that is the client's selected slot when the click
        // is sent.
        assertEquals("fireball", ShinobiPlayerData.getEquippedJutsu(player(), 4));
    }

    @Test
    void slotKeysWrapAndTheHudShowsTheSelectedJutsu() {
        ShinobiClientData.selectedJutsuSlot = 1;
        // X steps back from slot 1 and wraps to 10, and C steps forward from 10 and wraps to 1.
        assertEquals("[actionbar] Selected Slot: 10", run("key X").get(0));
        assertEquals("[actionbar] Selected Slot: 1", run("key C").get(0));
        // From slot 1, C selects slot 2, where the fireball was just learned, so the HUD below
        // shows it.
        run("/gamemode creative", "/learnjutsu fireball 2", "key C");
        List<String> hud = run("screen");
        assertTrue(hud.contains("[text] Slot: 2"), hud::toString);
        JutsuData.Jutsu fireball = JutsuData.getById("fireball");
        assertTrue(hud.contains("[text] Jutsu: " + fireball.name()), hud::toString);
        // The cooldown is shown in whole seconds by integer division, e.g. 30 ticks shows as 1s.
        assertTrue(hud.contains("[text] Cost: " + fireball.chakraCost() + " | CD: " + fireball.cooldownTicks() / 20 + "s"), hud::toString);
        assertTrue(hud.stream().anyMatch(l -> l.startsWith("[text] Chakra: ")), hud::toString);
    }
}
