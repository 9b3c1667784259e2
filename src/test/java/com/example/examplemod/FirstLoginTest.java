/*
 * Ordered tests follow one player from the host's first login. They check the base stats, a guide
 * book given only once, and the identity screen that holds the player until an origin is chosen.
 * They then check that an invalid choice sends the screen back, and that a valid choice stores
 * village and clan and rolls a nature. The Order annotations matter because each test starts from
 * the state the previous one left: the screen open, then still pending, then resolved.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** First login and choosing an origin, in the order a new player meets them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FirstLoginTest extends HostTest {
    /**
     * Counts inventory slots whose stack is Items.f_42615_, one per slot whatever the stack size.
     */
    private static int guideBooks() {
        Inventory inventory = player().m_150109_();
        int books = 0;
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (inventory.m_8020_(slot).m_150930_(Items.f_42615_)) books++;
        }
        return books;
    }

    @Test
    @Order(1)
    void firstLoginGivesBaseStatsTheGuideBookOnceAndOpensTheIdentityScreen() {
        assertEquals(1, ShinobiPlayerData.getLevel(player()));
        // Current and maximum are both 160 on the client mirror, so the player starts full and the
        // values have already been synced.
        assertEquals(160, ShinobiClientData.chakra);
        assertEquals(160, ShinobiClientData.maxChakra);
        assertEquals(20.0F, player().m_21233_());
        assertEquals(1, guideBooks());
        assertTrue(line(run("inventory"), "[inventory] slot 1 (held): 1 minecraft:written_book tag {").contains(",title:\"Shinobi Legacy Guide\"}"));
        // Slot 1 in the console listing is index 0 here, and the book written there carries ten
        // pages.
        assertEquals(10, ((ListTag) player().m_150109_().m_8020_(0).getTag().m_128423_("pages")).size());
        run("key K");
        // Pressing K must not replace the identity screen while no origin is chosen.
        assertInstanceOf(ShinobiIdentitySelectionScreen.class, Minecraft.m_91087_().f_91080_, "the origin must be chosen first");

        // Posting the login event again acts as a second login, and the book count staying at 1
        // shows the gift is not repeated.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player()));
        assertEquals(1, guideBooks());
    }

    @Test
    @Order(2)
    void anInvalidChoiceReopensTheScreen() {
        // Closing the screen first means the check below proves the server reopened it.
        Minecraft.m_91087_().m_91152_(null);
        // The server refuses this village and clan pair, sends the screen again and keeps the
        // selection pending.
        ShinobiNetwork.CHANNEL.sendToServer(new ChooseIdentityPacket("Rain", "Uzumaki"));
        assertInstanceOf(ShinobiIdentitySelectionScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(ShinobiPlayerData.needsIdentitySelection(player()));
    }

    @Test
    @Order(3)
    void choosingAnOriginStoresItAndRollsANature() {
        // The two clicks set the selection the screen prints, and only Begin commits it.
        List<String> out = run("click Sand", "click Uzumaki", "screen", "click Begin");
        assertTrue(out.contains("[text] Selected: Sand Village / Uzumaki Clan"), out::toString);
        String nature = ShinobiPlayerData.getNature(player());
        assertTrue(out.contains("[chat] You are from the Sand Village, born into the Uzumaki clan with " + nature + " Release."), out::toString);
        assertEquals("Sand", ShinobiPlayerData.getVillage(player()));
        assertEquals("Uzumaki", ShinobiPlayerData.getClan(player()));
        assertTrue(ShinobiPlayerData.hasNatureRelease(player(), nature));
        // No screen remains open once the origin is accepted.
        assertNull(Minecraft.m_91087_().f_91080_);

        // A second choice after one is stored is ignored.
        ShinobiNetwork.CHANNEL.sendToServer(new ChooseIdentityPacket("Leaf", "Hyuga"));
        assertEquals("Sand", ShinobiPlayerData.getVillage(player()));
        assertEquals("Uzumaki", ShinobiPlayerData.getClan(player()));
    }
}
