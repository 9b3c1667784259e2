/*
 * Checks that each of the six mobs, when summoned, lists the expected health, attack, armor and
 * speed, and that a player who dies comes back as a new object with ninja level, clan and health
 * cap kept.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

/** Mob attributes as ModEntityEvents sets them, and shinobi data kept through death and respawn. */
class MobsAndRespawnTest extends HostTest {
    @Test
    void eachMobHasItsAttributes() {
        String[][] expected = {
                {"bandit", "60.0/60.0 attack 7.0 armor 0.0 speed 0.40"},
                {"uchiha_ninja", "95.0/95.0 attack 10.0 armor 0.0 speed 0.34"},
                {"rogue_ninja", "190.0/190.0 attack 20.0 armor 8.0 speed 0.36"},
                {"itachi", "650.0/650.0 attack 28.0 armor 18.0 speed 0.43"},
                {"madara", "900.0/900.0 attack 34.0 armor 22.0 speed 0.42"},
                {"obito", "520.0/520.0 attack 24.0 armor 14.0 speed 0.42"}};
        // All six are summoned first, then one entity listing is searched for each id followed by
        // its exact trailing stats text.
        for (String[] mob : expected) run("/summon shinobilegacy:" + mob[0] + " ~ ~ ~20");
        List<String> entities = run("entities");
        for (String[] mob : expected) {
            // Matching by id and by the end of the line makes a mob with the right id but wrong
            // stats fail the test.
            assertTrue(entities.stream().anyMatch(l -> l.contains("shinobilegacy:" + mob[0] + " at") && l.endsWith("health " + mob[1])),
                    () -> mob[0] + " in " + entities);
        }
    }

    @Test
    void respawnKeepsShinobiDataAndMaxHealth() {
        // 500 XP from level 1 pays 75, 100, 125 and 150 to reach level 5 and leaves 50 towards the
        // 175 needed for level 6, hence level 5 below.
        run("click Begin", "/addninjaxp 500");
        ServerPlayer before = player();
        String clan = ShinobiPlayerData.getClan(before);
        List<String> out = run("/kill", "key K", "screen");
        // A new player object proves the data checked below was carried across the respawn rather
        // than left on the old object.
        assertNotSame(before, player());
        assertTrue(out.contains("[death] #0 player died"), out::toString);
        assertEquals(5, ShinobiPlayerData.getLevel(player()));
        assertEquals(clan, ShinobiPlayerData.getClan(player()));
        assertEquals(28.0F, player().m_21233_());
        // The menu is opened after the respawn, so this shows the client was synced with the kept
        // level.
        assertTrue(out.contains("[text] Ninja Level: 5"), out::toString);
    }
}
