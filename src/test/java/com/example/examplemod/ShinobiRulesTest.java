/*
 * Calls ShinobiPlayerData and JutsuManager directly, without scripted input, to check the chakra
 * limits, the valid jutsu slots and the order of jutsu unlock checks. Before each test every
 * persistent key starting with "shinobi_" is removed, so values start from their defaults, such as
 * 160 chakra.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The rules the command and menu jobs rest on: chakra, slots, jutsu requirements. */
class ShinobiRulesTest extends HostTest {
    private ServerPlayer player;

    @BeforeEach
    void freshData() {
        player = player();
        // Removing only keys with the shinobi_ prefix resets this mod's data and leaves other
        // persisted data alone.
        player.getPersistentData().m_128431_().removeIf(key -> key.startsWith("shinobi_"));
    }

    private String refusal(String jutsuId) {
        Component error = JutsuManager.validateJutsuUnlock(player, JutsuData.getById(jutsuId), false);
        // A null result means the jutsu may be learned; otherwise the refusal text is returned for
        // comparison.
        return error == null ? null : error.getString();
    }

    @Test
    void chakraIsClampedAndOnlySpentWhenThereIsEnough() {
        // 160 is both the default and the cap: 999 is stored as 160, and -500 leaves 0 rather than
        // a negative value.
        assertEquals(160, ShinobiPlayerData.getChakra(player));
        ShinobiPlayerData.setChakra(player, 999);
        assertEquals(160, ShinobiPlayerData.getChakra(player));
        ShinobiPlayerData.addChakra(player, -500);
        assertEquals(0, ShinobiPlayerData.getChakra(player));
        ShinobiPlayerData.setChakra(player, 30);
        // Spending is all or nothing: asking for 31 with 30 spends nothing, and exactly 30 is
        // allowed.
        assertFalse(ShinobiPlayerData.useChakra(player, 31));
        assertTrue(ShinobiPlayerData.useChakra(player, 30));
        assertEquals(0, ShinobiPlayerData.getChakra(player));
    }

    @Test
    void onlySlotsOneToTenHoldJutsus() {
        assertFalse(ShinobiPlayerData.isValidJutsuSlot(0));
        assertTrue(ShinobiPlayerData.isValidJutsuSlot(10));
        assertFalse(ShinobiPlayerData.isValidJutsuSlot(11));
        // Equipping into slot 11 is ignored, so reading that slot gives the empty string.
        ShinobiPlayerData.equipJutsu(player, 11, "fireball");
        assertEquals("", ShinobiPlayerData.getEquippedJutsu(player, 11));
        assertEquals("Invalid slot.", JutsuManager.learnAndEquipJutsu(player, "fireball", 0, true).getString());
    }

    @Test
    void jutsuRequirementsAreCheckedInOrder() {
        // Each step meets one requirement and exposes the next: level, then release, then skill
        // for phoenix_flower.
        assertEquals("You need Ninja Level 10.", refusal("fireball"));
        ShinobiPlayerData.setLevel(player, 80);
        assertEquals("You need Fire Release.", refusal("fireball"));
        ShinobiPlayerData.unlockNatureRelease(player, "Fire");
        assertNull(refusal("fireball"));
        assertEquals("You need 75 Fire Skill.", refusal("phoenix_flower"));
        ShinobiPlayerData.addReleaseSkill(player, "Fire", 75);
        assertNull(refusal("phoenix_flower"));

        assertEquals("You must awaken the Sharingan first.", refusal("amaterasu"));
        ShinobiPlayerData.setAwakenedSharingan(player, true);
        assertEquals("You must awaken the Mangekyo Sharingan first.", refusal("amaterasu"));
        ShinobiPlayerData.setTransplantedSharingan(player, true);
        // The transplanted flag makes this the single-eye case, which Amaterasu refuses.
        assertEquals("This jutsu requires two Sharingan eyes.", refusal("amaterasu"));
        ShinobiPlayerData.setTransplantedSharingan(player, false);
        player.getPersistentData().m_128359_("shinobi_mangekyo_type", "Shisui");
        // A stored Mangekyo type that differs from the required one is refused, but with Eternal
        // Mangekyo set the check passes while the type is still Shisui.
        assertEquals("Requires " + JutsuData.getById("amaterasu").requiredMangekyo() + "'s Mangekyo Sharingan.", refusal("amaterasu"));
        ShinobiPlayerData.setEternalMangekyo(player, true);
        assertNull(refusal("amaterasu"));

        assertEquals("You must awaken the Rinnegan first.", refusal("planetary_devastation"));
        // With true as the last argument, the Rinnegan refusal above no longer applies.
        assertTrue(JutsuManager.validateJutsuUnlock(player, JutsuData.getById("planetary_devastation"), true) == null);
    }
}
