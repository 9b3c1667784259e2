/*
 * Checks the mod's usable items by giving them into the held slot and driving "use" and "attack"
 * console lines. It covers eye and cell items with their required order, the six nature syringes,
 * two chakra-charged swords, the Chidori and Rasenshuriken items that vanish when dropped, and
 * armour drawing and protection. Random outcomes are retried up to 15 failures, and the stack
 * count then proves how many tries were consumed. Each test starts from wiped persistent data,
 * base stats, an empty held slot, restored health and no other entities.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Eye and body items, weapons and armour. */
class ItemsTest extends HostTest {
    @BeforeEach
    void reset() {
        CompoundTag data = player().getPersistentData();
        // The keys are copied before the loop, because removing entries while iterating the live
        // key set would fail. Every key is removed except shinobi_guide_book_given.
        for (String key : List.copyOf(data.m_128431_())) {
            if (!key.equals("shinobi_guide_book_given")) data.m_128473_(key);
        }
        // Base stats are rebuilt after the wipe, since it removed them too.
        ShinobiPlayerData.ensureBaseStats(player());
        player().m_150109_().f_35977_ = 0;
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        player().m_21153_(player().m_21233_());
        // Mobs and dropped items left by earlier tests are removed so that entity counts and
        // damage checks start clean.
        host.level().getEntities().stream().filter(e -> e != player()).forEach(e -> e.m_146870_());
        // Facing +z means mobs summoned at "~ ~ ~3" stand directly ahead for the attack lines.
        run("look 0 0", "tick");
    }

    /**
     * Writes the clan and nature keys directly, skipping the identity screen.
     */
    static void identity(String clan, String nature) {
        player().getPersistentData().m_128359_("shinobi_clan", clan);
        player().getPersistentData().m_128359_("shinobi_nature", nature);
    }

    /** Puts the item in the held slot (slot 1). */
    static void hold(String item, int count) {
        // Emptying index 0 first lets /give put the new stack into the held slot.
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        run("/give shinobilegacy:" + item + " " + count);
    }

    static LivingEntity mob(String at) {
        return mob("bandit", at);
    }

    static LivingEntity mob(String id, String at) {
        // Takes the number after the last '#' in the summon reply, e.g. "#7 ..." gives 7, and
        // looks up the entity with that number.
        String line = line(run("/summon shinobilegacy:" + id + " " + at), "[chat] Summoned new");
        return (LivingEntity) host.byNumber(Integer.parseInt(line.substring(line.lastIndexOf('#') + 1).split(" ")[0]));
    }

    static int number(LivingEntity entity) {
        return host.number(entity);
    }

    @Test
    void sharinganTransplantWorksForNonUchihaHalfTheTime() {
        identity("Uchiha", "Fire");
        hold("sharingan", 16);
        // An Uchiha player is refused with FAIL and loses nothing.
        assertEquals(List.of("[chat] Your Uchiha blood already carries the Sharingan.", "[use] shinobilegacy:sharingan: FAIL"), run("use"));
        identity("Uzumaki", "Fire");
        int failures = 0;
        // Each attempt consumes one eye whether it fails or succeeds. Two failures and a success
        // therefore leave 16 - 2 - 1 = 13, and the cap of 15 keeps the stack from running out.
        while (!ShinobiPlayerData.hasAwakenedSharingan(player()) && failures < 15) {
            List<String> out = run("use");
            if (out.contains("[chat] The transplant failed. The eye rejected your chakra.")) failures++;
            else assertTrue(out.contains("[chat] The transplant succeeded. You gained one Sharingan eye."), out::toString);
        }
        assertTrue(ShinobiPlayerData.hasTransplantedSharingan(player()));
        assertEquals(16 - failures - 1, player().m_21205_().getCount());
        // Once an eye is gained, a further transplant is refused.
        assertTrue(run("use").contains("[chat] You already have a Sharingan."));
    }

    @Test
    void eternalMangekyoCellsAndRinneganFollowTheirOrder() {
        identity("Uchiha", "Fire");
        hold("itachi_eyeball", 2);
        // The Itachi eyeball first requires the Mangekyo Sharingan to be awakened.
        assertTrue(run("use").contains("[chat] You must awaken the Mangekyo Sharingan first."));
        ShinobiPlayerData.awakenRandomMangekyo(player());
        // With the Mangekyo and a transplanted eye, the eyeball grants the Eternal Mangekyo and
        // clears the transplant flag.
        ShinobiPlayerData.setTransplantedSharingan(player(), true);
        assertTrue(run("use").contains("[chat] Eternal Mangekyo Sharingan awakened. Your second eye has been restored."));
        assertTrue(ShinobiPlayerData.hasAwakenedEternalMangekyo(player()) && !ShinobiPlayerData.hasTransplantedSharingan(player()));
        assertTrue(run("use").contains("[chat] You already awakened the Eternal Mangekyo Sharingan."));

        hold("rinnegan_eyeball", 2);
        // The Rinnegan requires Hashirama's cells, which take effect once and are refused after
        // that.
        assertTrue(run("use").contains("[chat] You need Hashirama's cells before awakening the Rinnegan."));
        hold("hashirama_cells", 2);
        assertTrue(run("use").contains("[chat] Hashirama's cells fused with your chakra. You can now awaken the Rinnegan."));
        assertTrue(run("use").contains("[chat] Hashirama's cells are already adapting inside you."));
        hold("rinnegan_eyeball", 2);
        // The Rinnegan also turns the Sharingan on.
        assertTrue(run("use").get(0).startsWith("[chat] Rinnegan awakened."));
        assertTrue(ShinobiPlayerData.hasRinnegan(player()) && ShinobiPlayerData.isSharinganActive(player()));
        assertTrue(run("use").contains("[chat] You already awakened the Rinnegan."));
        ShinobiPlayerData.setEternalMangekyo(player(), false);
        // With the Eternal flag cleared, this message comes before "already awakened", so the
        // Eternal check runs first.
        assertTrue(run("use").contains("[chat] You need the Eternal Mangekyo Sharingan before your body can accept the Rinnegan."));
    }

    @Test
    void eachSyringeUnlocksItsReleaseHalfTheTime() {
        for (String release : List.of("Fire", "Water", "Lightning", "Earth", "Wind", "Wood")) {
            // The item id is built from the release, e.g. "Wood" becomes "wood_syringe".
            hold(release.toLowerCase() + "_syringe", 16);
            int failures = 0;
            while (!ShinobiPlayerData.hasNatureRelease(player(), release) && failures < 15) {
                if (run("use").contains("[chat] The syringe failed to awaken " + release + " Release.")) failures++;
            }
            assertTrue(ShinobiPlayerData.hasNatureRelease(player(), release), release);
            // Sixteen minus the failures minus the successful dose leaves 15 - failures.
            assertEquals(15 - failures, player().m_21205_().getCount());
            assertTrue(run("use").contains("[chat] You already have " + release + " Release."));
        }
    }

    @Test
    void sasukeSwordChargesWithLightningAndStrikes() {
        identity("Uchiha", "Fire");
        hold("sasuke_sword", 1);
        assertTrue(run("use 40").contains("[chat] You need Lightning nature to channel this sword."));
        identity("Uchiha", "Lightning");
        ShinobiPlayerData.setChakra(player(), 10);
        List<String> refused = run("use 40");
        // Exactly one refusal line appears over the whole use, so the message is not repeated
        // while charging.
        assertEquals(1, refused.stream().filter("[chat] Not enough chakra to charge Sasuke's Sword."::equals).count(), refused::toString);
        ShinobiPlayerData.setChakra(player(), 100);
        List<String> out = run("use 40");
        assertTrue(out.contains("[actionbar] Lightning Blade charged."), out::toString);
        // A charge costs 20 chakra, taking it from 100 to 80.
        assertEquals(80, ShinobiPlayerData.getChakra(player()));
        assertTrue(run("use").contains("[actionbar] Lightning is already flowing through the blade."));
        LivingEntity bandit = mob("~ ~ ~3");
        run("attack " + number(bandit));
        assertTrue(host.level().getEntities().stream().anyMatch(e -> e.m_6095_().toString().equals("minecraft:lightning_bolt")));
        // A bandit starts at 60 health, which is the baseline for this loss.
        assertEquals(60.0F - 10.0F, bandit.m_21223_(), 0.01F, "the blade's 9, then its 10 in the same tick for what exceeds them");
        run("tick 20");
        out = run("attack " + number(bandit), "tick");
        // No second bolt appears: each charge gives one strike.
        assertTrue(out.stream().noneMatch(l -> l.contains("minecraft:lightning_bolt")), "one charge, one strike: " + out);
    }

    @Test
    void kubikiribochoInfusesWithWaterAndBursts() {
        identity("Hyuga", "Fire");
        hold("kubikiribocho", 1);
        assertTrue(run("use 40").contains("[chat] You need Water nature to infuse Kubikiribocho."));
        identity("Hyuga", "Water");
        ShinobiPlayerData.setChakra(player(), 100);
        assertTrue(run("use 40").contains("[actionbar] Kubikiribocho infused with Water chakra."));
        // The infusion costs 15 chakra, taking it from 100 to 85.
        assertEquals(85, ShinobiPlayerData.getChakra(player()));
        LivingEntity target = mob("~ ~ ~3");
        LivingEntity beside = mob("~2 ~ ~3");
        run("attack " + number(target));
        assertEquals(60.0F - 11.0F, target.m_21223_(), 0.01F, "the burst's 8 in the same tick does not exceed the blade's 11");
        // The mob two blocks to the side takes only the burst's 5.
        assertEquals(60.0F - 5.0F, beside.m_21223_(), 0.01F);
        run("tick 10", "attack " + number(target)); // the burst used up the infusion
        assertEquals(60.0F - 11.0F - 11.0F, target.m_21223_(), 0.01F);
    }

    @Test
    void chidoriHitsOnceAndVanishesWhenDropped() {
        hold("chidori_item", 1);
        run("tick");
        // One tick of holding the Chidori applies the effect at amplifier 3.
        assertEquals(3, player().getEffect(MobEffects.f_19596_).getAmplifier());
        LivingEntity bandit = mob("~ ~ ~3");
        float scaled = ShinobiPlayerData.getScaledJutsuDamage(player(), JutsuData.getById("chidori"));
        run("attack " + number(bandit));
        assertEquals(60.0F - scaled, bandit.m_21223_(), 0.01F, "the fist's 1, then the Chidori for what exceeds it");
        // The hit spends the Chidori and leaves the held slot empty.
        assertTrue(player().m_21205_().m_41619_(), "the Chidori is spent by the hit");
        assertDropVanishes("chidori_item");
    }

    /**
     * Drops a copy of the held item, then empties the slot so only the dropped entity is left. It
     * checks that one item entity exists and that one tick later none remain.
     */
    private static void assertDropVanishes(String item) {
        hold(item, 1);
        player().m_36176_(player().m_21205_().copy(), false);
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        assertTrue(host.level().getEntities().stream().anyMatch(e -> e.m_6095_().toString().equals("minecraft:item") && !e.isRemoved()));
        run("tick");
        assertTrue(host.level().getEntities().stream().noneMatch(e -> e.m_6095_().toString().equals("minecraft:item") && !e.isRemoved()));
    }

    @Test
    void rasenshurikenIsThrownCratersAndDamagesAround() {
        hold("rasenshuriken_item", 1);
        // Both Itachi mobs are 12 blocks ahead, and the second stands 4 blocks to the side of the
        // first.
        LivingEntity hit = mob("itachi", "~ ~ ~12");
        LivingEntity near = mob("itachi", "~4 ~ ~12");
        BlockPos ground = new BlockPos(0, 63, 12);
        List<String> out = run("use");
        assertTrue(out.contains("[use] shinobilegacy:rasenshuriken_item: CONSUME"), out::toString);
        assertTrue(player().m_21205_().m_41619_());
        // The block under the impact point, at (0, 63, 12), is broken into a crater.
        assertTrue(host.level().m_8055_(ground).m_60795_(), "crater at the impact");
        // The direct hit loses more than the side target, which still loses some health and is
        // given the effect checked next.
        assertTrue(hit.m_21223_() < near.m_21223_() && near.m_21223_() < near.m_21233_());
        assertNotNull(near.getEffect(MobEffects.f_19597_));
        hold("rasenshuriken_item", 1);
        // The item's cooldown refuses a second throw, and that refusal is the only output.
        assertEquals(List.of("[use] shinobilegacy:rasenshuriken_item is on cooldown"), run("use"));
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        run("tick 20");
        assertDropVanishes("rasenshuriken_item");
    }

    @Test
    void armourIsWornDrawnWithItsTextureAndProtects() {
        // Rival joins two blocks ahead of the player.
        run("join Rival 0.5 64 2");
        float bare = player().m_21223_();
        run("as Rival attack 0", "tick 10");
        // bare is the health lost to one unarmoured hit.
        bare -= player().m_21223_();
        // The second string is the texture name, which for the Akatsuki armour differs from the
        // item id.
        for (String[] armour : new String[][] {{"akatsuki_armor", "aktsuki_armor"}, {"minato_cape_armor", "minato_cape_armor"}}) {
            hold(armour[0], 1);
            List<String> out = run("use", "screen");
            // "use" equips the piece and "screen" draws it, so the frame line with the armour
            // texture must appear and no texture may be missing.
            assertTrue(out.contains("[frame] render type armor_cutout_no_cull shinobilegacy:textures/armor/" + armour[1] + ".png vertices=4"), out::toString);
            assertTrue(out.stream().noneMatch(line -> line.startsWith("[missing texture]")), out::toString);
        }
        float worn = player().m_21223_();
        run("as Rival attack 0", "as Rival /tp 1000 64 1000");
        // With armour worn, the same attack must cost less than bare.
        assertTrue(worn - player().m_21223_() < bare, "the chestplate takes part of Rival's " + bare);
    }
}
