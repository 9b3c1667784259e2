/*
 * Exercises the Sharingan on an Uchiha player with a second player, Rival, joined at a fixed spot:
 * awakening, toggling with key B, effects and chakra drain, Mangekyo awakening, and genjutsu cast
 * at Rival. The one-time setup is shared, so tests set Sharingan flags directly and restore health
 * at the end. Lines tagged as packets or chat to Rival show what the other player is sent.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/** The Sharingan toggle, awakenings (and the trigger of the genjutsu screen: Tsukuyomi reaching a hit player). */
class SharinganTest extends HostTest {
    static final String SHARINGAN_ADVANCEMENT = "[advancement] Player has made the advancement [Sharingan Awakened] (shinobilegacy:sharingan/awaken_sharingan)";

    @BeforeAll
    static void uchiha() {
        // Rival stands where a player looking at yaw 0 and one looking at 180 face each other,
        // which the genjutsu test relies on.
        run("click Uchiha", "click Begin", "join Rival 0.5 64 6.5");
    }

    @Test
    void uchihaAwakensTheSharinganAtLowHealthAfterCombat() {
        assertTrue(run("key B").contains("[chat] You have not awakened the Sharingan yet."));
        // Level, bandit kills and the 16 damage are set together, and the loop below then waits
        // for the awakening check to fire.
        ShinobiPlayerData.setLevel(player(), 20);
        for (int i = 0; i < 10; i++) ShinobiPlayerData.addBanditKill(player());
        run("/damage @s 16");
        List<String> out = new ArrayList<>();
        // Awakening is polled in steps of 40 ticks, up to 200 steps, stopping as soon as the flag
        // is set.
        for (int i = 0; i < 200 && !ShinobiPlayerData.hasAwakenedSharingan(player()); i++) out.addAll(run("tick 40"));
        assertTrue(out.contains("[chat] Achievement Get: Sharingan Awakened!"), out::toString);
        assertTrue(out.contains(SHARINGAN_ADVANCEMENT), out::toString);
        // Health is restored so later tests do not start wounded.
        player().m_21153_(player().m_21233_());
    }

    @Test
    void sharinganGivesEffectsDrainsChakraDodgesMarksMonstersAndShowsItsEyes() {
        ShinobiPlayerData.setAwakenedSharingan(player(), true);
        // Summoned after the player and Rival, the bandit is looked up as number 2 below.
        run("/summon shinobilegacy:bandit 3 64 3");
        List<String> out = run("key B");
        assertTrue(out.contains("[chat] Sharingan activated."), out::toString);
        assertTrue(out.contains("[packet to Rival] SharinganStatePacket"), "trackers are told: " + out);
        assertTrue(ShinobiClientData.sharinganActive);
        // One tick passes so the Sharingan effects are applied before they are checked.
        run("tick");
        assertTrue(player().hasEffect(MobEffects.f_19596_) && player().hasEffect(MobEffects.f_19611_) && player().hasEffect(MobEffects.f_19600_));
        LivingEntity bandit = (LivingEntity) host.byNumber(2);
        assertTrue(bandit.hasEffect(MobEffects.f_19619_), "nearby monsters glow");
        assertTrue(run("screen").contains("[frame] render type entity_translucent shinobilegacy:textures/entity/sharingan_eyes.png vertices=8"));
        ShinobiPlayerData.setRinnegan(player(), true);
        run("key B", "key B");
        List<String> frame = run("screen");
        assertTrue(frame.contains("[frame] render type entity_translucent shinobilegacy:textures/item/rinnegan.png vertices=8"), frame::toString);
        // With the Rinnegan flag set, the Rinnegan texture takes 8 vertices and the eye texture
        // drops from 8 to 4.
        assertTrue(frame.contains("[frame] render type entity_translucent shinobilegacy:textures/entity/sharingan_eyes.png vertices=4"), frame::toString);
        ShinobiPlayerData.setRinnegan(player(), false);
        boolean dodged = false;
        // A dodge is not certain on any one hit, so up to 40 one-point hits are tried until one
        // prints the dodge.
        for (int i = 0; i < 40 && !dodged; i++) dodged = run("/damage @s 1").contains("[actionbar] Sharingan Dodge!");
        assertTrue(dodged);
        // With only 1 chakra, 80 ticks of drain empty it, and the Sharingan switches off by
        // itself.
        ShinobiPlayerData.setChakra(player(), 1);
        out = run("tick 80");
        assertTrue(out.contains("[chat] Sharingan deactivated: out of chakra."), out::toString);
        assertEquals(0, ShinobiPlayerData.getChakra(player()));
        assertFalse(player().hasEffect(MobEffects.f_19611_));
        // The bandit is removed and health restored so later tests start clean.
        host.byNumber(2).m_146870_();
        player().m_21153_(player().m_21233_());
    }

    @Test
    void mangekyoAwakensFromUchihaNinjaKillsAndFromTheTamedWolfsDeath() {
        ShinobiPlayerData.setAwakenedSharingan(player(), true);
        ShinobiPlayerData.setLevel(player(), 40);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 150 && !ShinobiPlayerData.hasAwakenedMangekyo(player()); i++) {
            run("/summon shinobilegacy:uchiha_ninja 0.5 64 3.5");
            // The newest entity is last in the level's list, which is the ninja just summoned.
            LivingEntity ninja = (LivingEntity) host.level().getEntities().get(host.level().getEntities().size() - 1);
            // The kill is credited to the player so it counts towards the Mangekyo.
            host.kill(ninja, player().m_269291_().playerAttack(player()));
            out.addAll(host.takeOutput());
        }
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[chat] Mangekyo Sharingan Awakened: ")), out::toString);
        assertTrue(out.contains("[advancement] Player has made the advancement [Mangekyo Sharingan Awakened] (shinobilegacy:sharingan/awaken_mangekyo_sharingan)"));

        // With the stored type cleared, the loop below runs until the wolf path stores a type
        // again.
        player().getPersistentData().m_128473_("shinobi_mangekyo_type");
        for (int i = 0; i < 30; i++) ShinobiPlayerData.addBanditKill(player());
        out.clear();
        for (int i = 0; i < 150 && ShinobiPlayerData.getMangekyoType(player()).isEmpty(); i++) {
            out.addAll(run("/give minecraft:bone", "key 2", "/summon minecraft:wolf 0.5 64 3.5"));
            int wolf = host.number(host.level().getEntities().get(host.level().getEntities().size() - 1));
            while (!run("interact " + wolf).get(0).endsWith(", tame")) run("/give minecraft:bone");
            // Killing the tamed wolf is the trigger this loop waits on.
            out.addAll(run("/kill " + wolf));
        }
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[chat] Mangekyo Sharingan Awakened: ")), out::toString);
    }

    @Test
    void tsukuyomiAndKotoamatsukamiStartTheGenjutsuOnAHitPlayer() throws IOException {
        ShinobiPlayerData.setLevel(player(), 1);
        // Kotoamatsukami goes into slot 1, the player faces Rival with yaw 0, and key 1 selects
        // that slot before key Z casts.
        run("/gamemode creative", "/learnjutsu kotoamatsukami 1", "look 0 0", "key 1");
        assertTrue(run("key Z").contains("[packet to Rival] StartGenjutsuEffectPacket"));
        run("as Rival /gamemode creative", "as Rival /learnjutsu nightmare_realm 1", "as Rival look 180 0");
        List<String> out = run("as Rival key Z", "screen");
        assertTrue(out.contains("[chat to Rival] Mangekyo Sharingan: Nightmare Realm."), out::toString);
        // After the render the counter reads 219, and ticking 219 times below brings it to 0.
        assertEquals(219, ShinobiClientData.genjutsuTicks);
        assertTrue(out.containsAll(List.of("[text] You cannot move.", "[text] You cannot breathe.", "[text] You cannot wake up.", "[text] Mangekyo Sharingan")), out::toString);
        assertEquals(1, out.stream().filter("[text] You cannot move."::equals).count(), "drawn once, not after every HUD layer");
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[missing texture]")), "the moon texture is shipped");
        BufferedImage moon = GuiGraphics.texture(new ResourceLocation("shinobilegacy", "textures/gui/sharingan_moon.png"));
        BufferedImage png = ImageIO.read(new File(line(out, "[screen] ").substring("[screen] ".length())));
        // Compares the moon texture's top-left pixel with the screenshot at half width and y = 2 ×
        // 72 = 144.
        assertEquals(moon.getRGB(0, 0), png.getRGB(png.getWidth() / 2, 2 * 72), "the moon shows at the top centre");
        out = run("tick 219", "screen");
        assertEquals(0, ShinobiClientData.genjutsuTicks);
        assertFalse(out.contains("[text] You cannot move."), out::toString);
        // Health is restored for the tests that follow.
        player().m_21153_(player().m_21233_());
    }
}
