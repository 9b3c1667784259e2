/*
 * Casts jutsus from slot 1 with key Z, one test per delivery path. The paths are a targeted ray, a
 * cone, an area push, a heal-or-harm area, a delayed strike, jutsus that form items, a two-press
 * aim, a summon and a terrain lift. The file also covers the refusals and the scaled-damage rule.
 * Each test starts from the generated flat world: other entities removed, changed blocks restored,
 * and the player at (0.5, 64, 0.5) facing +z in creative at level 80 with full chakra. Targets get
 * 20000 health, so each loss can be compared exactly with getScaledJutsuDamage times the jutsu's
 * multiplier.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

/** Casting jutsus with key Z, one test per kind of path, the refusals and the damage rule. */
class JutsuCastTest extends HostTest {
    @BeforeAll
    static void chooseOrigin() {
        run("click Begin");
    }

    @BeforeEach
    void freshWorld() {
        host.level().getEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        // the flat world as generated: what earlier casts broke or placed is put back
        for (BlockPos pos : List.copyOf(host.level().getChangedBlocks().keySet())) {
            // The loop walks a snapshot of the positions, so the writes made inside it do not
            // disturb the iteration.
            host.level().m_46597_(pos, host.level().getGeneratedBlockState(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        }
        // "key 1" selects hotbar slot 1, where the guide book sits, and jutsu slot 1.
        run("tick", "key 1", "look 0 0", "/tp 0.5 64 0.5", "/gamemode creative");
        ShinobiPlayerData.setLevel(player(), 80);
        ShinobiPlayerData.setChakra(player(), ShinobiPlayerData.getMaxChakra(player()));
    }

    static final float HEALTH = 20000.0F;

    /** Learns the jutsu into slot 1 and summons a sturdy bandit (20000 health, no armour) at the position. */
    static LivingEntity equipAndTarget(String jutsu, double x, double y, double z) {
        run("/learnjutsu " + jutsu + " 1", "/summon shinobilegacy:bandit " + x + " " + y + " " + z);
        // Takes the last listed entity, relying on the list keeping spawn order.
        LivingEntity target = (LivingEntity) host.level().getEntities().get(host.level().getEntities().size() - 1);
        // The maximum is raised before the current value, so 20000 is not cut down to the bandit's
        // old maximum.
        target.m_21051_(Attributes.f_22276_).m_22100_(HEALTH);
        target.m_21153_(HEALTH);
        return target;
    }

    static float scaled(JutsuData.Jutsu jutsu) {
        return ShinobiPlayerData.getScaledJutsuDamage(player(), jutsu);
    }

    @Test
    void targetedRayHurtsBurnsAndSlowsTheTargetSpendsChakraAndSetsTheCooldown() {
        LivingEntity target = equipAndTarget("amaterasu", 0.5, 64, 8.5);
        BlockPos feet = new BlockPos(0, 64, 8);
        // Puts grass at y 63 and resets the feet block, giving the scorch checked at the end a
        // place to appear.
        host.level().m_46597_(feet.m_7495_(), Blocks.GRASS_BLOCK.m_49966_());
        host.level().m_46597_(feet, Blocks.f_50016_.m_49966_());
        // Amaterasu deals its scaled damage times 1.35.
        float damage = scaled(JutsuData.AMATERASU) * 1.35F;
        int chakra = ShinobiPlayerData.getChakra(player());
        List<String> out = run("key Z");
        assertTrue(out.contains("[chat] Mangekyo Sharingan: Amaterasu"), out::toString);
        assertEquals(HEALTH - damage, target.m_21223_(), 0.01F);
        assertTrue(target.isOnFire());
        assertTrue(target.hasEffect(MobEffects.f_19597_));
        assertEquals(chakra - JutsuData.AMATERASU.chakraCost(), ShinobiPlayerData.getChakra(player()));
        assertTrue(ShinobiPlayerData.isJutsuOnCooldown(player(), "amaterasu"));
        // the black flames scorch the ground the target stands on
        assertTrue(host.level().m_8055_(feet).m_60713_(Blocks.f_50083_));
    }

    @Test
    void refusalsEmptySlotCooldownChakraAndNoTargetRefund() {
        run("/learnjutsu kotoamatsukami 1");
        // X from slot 1 wraps backwards to slot 10, which is empty, and C then moves forward to
        // slot 1 again.
        assertTrue(run("key X").contains("[actionbar] Selected Slot: 10"));
        assertTrue(run("key Z").contains("[actionbar] Slot is empty."));
        run("key C");
        int chakra = ShinobiPlayerData.getChakra(player());
        // With no target in view the cast is refunded and sets no cooldown.
        assertTrue(run("key Z").contains("[chat] No mind caught in Kotoamatsukami."));
        assertEquals(chakra, ShinobiPlayerData.getChakra(player()), "refunded");
        assertFalse(ShinobiPlayerData.isJutsuOnCooldown(player(), "kotoamatsukami"));
        equipAndTarget("kotoamatsukami", 0.5, 64, 5.5);
        run("key Z");
        // With a bandit 5 blocks ahead the first cast lands, and the second reports the whole
        // seconds left.
        assertTrue(line(run("key Z"), "[chat] Mangekyo Sharingan: Kotoamatsukami cooldown: ").matches(".*cooldown: \\d+s"));
        run("/learnjutsu fireball 1");
        ShinobiPlayerData.setChakra(player(), 10);
        assertTrue(run("key Z").contains("[chat] Not enough chakra"));
        // A refused cast leaves chakra at 10.
        assertEquals(10, ShinobiPlayerData.getChakra(player()));
    }

    @Test
    void coneHitsTargetsAheadWithKnockbackAndCarvesTheSusanooPath() {
        LivingEntity target = equipAndTarget("perfect_susanoo", 3.5, 64, 10.5);
        // The Perfect Susanoo deals its scaled damage times 1.80.
        float damage = scaled(JutsuData.PERFECT_SUSANOO) * 1.80F;
        run("key Z", "tick");
        assertEquals(HEALTH - damage, target.m_21223_(), 0.01F);
        // The target started at z 10.5, so it was knocked both upward and away.
        assertTrue(target.m_20186_() > 64.5 && target.m_20189_() > 11.0, "knocked up and away: " + target.m_20182_());
        assertEquals(Blocks.f_50016_.m_49966_(), host.level().m_8055_(new BlockPos(0, 63, 20)), "the path is carved");
        // Moving to x 100 tests Tectonic Rupture on untouched ground, clear of the Susanoo's path.
        run("/learnjutsu tectonic_rupture 1", "/tp 100.5 64 0.5", "key Z");
        assertTrue(host.level().m_8055_(new BlockPos(100, 63, 2)).m_60795_(), "Tectonic Rupture shatters its path from the first step");
    }

    @Test
    void areaPushesEveryoneAroundAway() {
        // One bandit stands behind and one ahead; the second call only relearns the same jutsu in
        // slot 1.
        LivingEntity behind = equipAndTarget("almighty_push", 0.5, 64, -4.5);
        LivingEntity ahead = equipAndTarget("almighty_push", 0.5, 64, 5.5);
        float damage = scaled(JutsuData.ALMIGHTY_PUSH);
        run("key Z", "tick");
        assertEquals(HEALTH - damage, behind.m_21223_(), 0.01F);
        assertEquals(HEALTH - damage, ahead.m_21223_(), 0.01F);
        // Both are pushed outward from the caster: behind past z -5 and ahead past z 6.
        assertTrue(behind.m_20189_() < -5.0 && ahead.m_20189_() > 6.0, behind.m_20182_() + " " + ahead.m_20182_());
    }

    @Test
    void verdantSanctuaryHealsFriendlyMobsAndHurtsMonstersThroughTheirArmour() {
        LivingEntity rogue = equipAndTarget("verdant_sanctuary", 0.5, 64, 4.5);
        // The bandit is discarded, since the call was only needed to learn the jutsu.
        rogue.m_146870_();
        run("/summon shinobilegacy:rogue_ninja 0.5 64 4.5", "/summon minecraft:villager 2.5 64 4.5", "/summon minecraft:wolf -1.5 64 4.5");
        List<Entity> entities = host.level().getEntities();
        // The last three entities in spawn order are the rogue, the villager and the wolf.
        rogue = (LivingEntity) entities.get(entities.size() - 3);
        LivingEntity villager = (LivingEntity) entities.get(entities.size() - 2), wolf = (LivingEntity) entities.get(entities.size() - 1);
        villager.m_21153_(10.0F);
        wolf.m_21153_(4.0F);
        float damage = scaled(JutsuData.VERDANT_SANCTUARY);
        run("key Z");
        // The rogue starts at 190, and its armour does not reduce the jutsu's damage.
        assertEquals(190.0F - damage, rogue.m_21223_(), 0.01F, "the jutsu's magic passes the rogue's armour");
        // Both friendly mobs gain 8 health: 10 to 18 and 4 to 12.
        assertEquals(18.0F, villager.m_21223_());
        assertEquals(12.0F, wolf.m_21223_());
    }

    @Test
    void delayedMajesticDestroyerFlameFiresSixtyTicksLater() {
        LivingEntity target = equipAndTarget("majestic_destroyer_flame", 0.5, 64, 8.5);
        assertTrue(run("key Z").contains("[chat] Fire Release: Majestic Destroyer Flame!"));
        run("tick 57");
        // After 57 ticks nothing has hit yet, and by 60 the target is hurt and burning.
        assertEquals(HEALTH, target.m_21223_());
        run("tick 3");
        assertTrue(target.m_21223_() < HEALTH && target.isOnFire(), "health " + target.m_21223_());
    }

    @Test
    void chidoriAndRasenshurikenFormInAnEmptyHotbarSlotOnly() {
        run("/learnjutsu chidori 1");
        int chakra = ShinobiPlayerData.getChakra(player());
        // The guide book fills the held slot, so the Chidori is refused without spending chakra.
        // Key 3 then selects an empty slot, index 2.
        assertTrue(run("key Z").contains("[chat] Your hotbar slot must be empty."), "the guide book is held");
        assertEquals(chakra, ShinobiPlayerData.getChakra(player()));
        assertTrue(run("key 3", "key Z").contains("[chat] Chidori activated!"));
        assertEquals(ExampleMod.CHIDORI_ITEM.get(), player().m_150109_().m_8020_(2).getItem());
        run("/learnjutsu rasenshuriken 1", "key 4");
        assertTrue(run("key Z").contains("[chat] Rasenshuriken formed. Right-click to throw."));
        assertEquals(ExampleMod.RASENSHURIKEN_ITEM.get(), player().m_150109_().m_8020_(3).getItem());
    }

    @Test
    void kirinAimsOnTheFirstPressAndStrikesOnTheSecond() {
        LivingEntity target = equipAndTarget("kirin", 0.5, 64, 4.5);
        run("look 0 30");
        // The first press only starts aiming, here with the player looking 30 degrees down.
        assertTrue(run("key Z").contains("[chat] Kirin targeting active. Aim at a block and press Z again."));
        assertTrue(ShinobiPlayerData.isKirinAiming(player()));
        float damage = scaled(JutsuData.KIRIN);
        List<String> out = run("tick 5", "key Z");
        assertTrue(out.contains("[chat] KIRIN!!!"), out::toString);
        assertEquals(HEALTH - damage, target.m_21223_(), 0.01F);
        out = run("tick");
        // The strike adds three lightning bolts in the following tick.
        assertEquals(3, out.stream().filter(l -> l.matches("\\[spawn] #\\d+ minecraft:lightning_bolt .*")).count(), out::toString);
        assertTrue(ShinobiPlayerData.isJutsuOnCooldown(player(), "kirin"));
    }

    @Test
    void reanimationSummonsMadaraInFrontTargetingTheCaster() {
        run("/learnjutsu reanimation 1");
        List<String> out = run("key Z", "tick");
        assertTrue(out.contains("[chat] Summoning Jutsu: Reanimation. Madara has returned."), out::toString);
        MadaraEntity madara = (MadaraEntity) host.level().getEntities().stream().filter(e -> e instanceof MadaraEntity).findFirst().orElseThrow();
        // Madara appears 7 blocks in front, at z 7.5.
        assertEquals(7.5, madara.m_20189_(), 0.01);
        // Madara's m_5448_ is the caster.
        assertEquals(player(), madara.m_5448_());
    }

    @Test
    void planetaryDevastationLiftsTerrainAndExplodesLater() {
        LivingEntity target = equipAndTarget("planetary_devastation", 0.5, 64, 12.5);
        List<String> out = run("key Z", "tick");
        assertTrue(out.stream().anyMatch(l -> l.contains("minecraft:falling_block")), out::toString);
        // Counts changed positions whose new state passes m_60795_, which the message calls lifted
        // blocks.
        long lifted = host.level().getChangedBlocks().values().stream().filter(s -> s.m_60795_()).count();
        assertTrue(lifted > 50, "blocks lifted: " + lifted);
        run("tick 50");
        float pulled = target.m_21223_();
        // After 51 ticks the target is hurt and raised above y 66.
        assertTrue(pulled < HEALTH && target.m_20186_() > 66.0, "pulled up to the core: " + pulled + " " + target.m_20182_());
        // terrain is pulled in every 3 ticks until the explosion at tick 95, then no more
        assertTrue(run("tick 44").stream().anyMatch(l -> l.contains("minecraft:falling_block")));
        assertTrue(target.m_21223_() < pulled);
        assertTrue(run("tick 20").stream().noneMatch(l -> l.contains("minecraft:falling_block")));
        run("tick 100");
        // Within the last 100 ticks every falling block has landed.
        assertTrue(host.level().getEntities().stream().noneMatch(e -> e instanceof FallingBlockEntity), "every lifted block was let fall");
    }

    @Test
    void scaledDamageGrowsWithRankLevelSkillAndActiveEyes() {
        ServerPlayer player = player();
        ShinobiPlayerData.setLevel(player, 1);
        // Adding the negated skill brings Fire skill to zero.
        ShinobiPlayerData.addReleaseSkill(player, "Fire", -ShinobiPlayerData.getReleaseSkill(player, "Fire"));
        float nature = ShinobiPlayerData.getNature(player).equals("Fire") ? 0.15F : 0.0F;
        // At level 1 with no skill: 13 × 1.35 = 17.55, times 1.15 when the nature is Fire.
        assertEquals(13 * 1.35F * (1 + nature), scaled(JutsuData.FIREBALL), 1e-4);
        ShinobiPlayerData.setLevel(player, 11);
        ShinobiPlayerData.addReleaseSkill(player, "Fire", 100 - ShinobiPlayerData.getReleaseSkill(player, "Fire"));
        // Level 11 adds 0.15 and skill 100 adds 0.4, so a non-Fire player gets 17.55 × 1.55 =
        // 27.2025.
        assertEquals(13 * 1.35F * (1 + 0.15F + 0.4F + nature), scaled(JutsuData.FIREBALL), 1e-4);
        ShinobiPlayerData.setLevel(player, 200);
        ShinobiPlayerData.addReleaseSkill(player, "Fire", 1000);
        // At level 200 with skill 1100, the bonuses stop at 0.75 and 1.25, giving 17.55 × 3.0 =
        // 52.65 without Fire nature.
        assertEquals(13 * 1.35F * (1 + 0.75F + 1.25F + nature), scaled(JutsuData.FIREBALL), 1e-4, "bonuses are capped");
        float inactive = scaled(JutsuData.AMATERASU);
        ShinobiPlayerData.setSharinganActive(player, true);
        // Amaterasu's scaled damage changes while the Sharingan is active, and the flag is turned
        // off again afterwards.
        assertNotEquals(inactive, scaled(JutsuData.AMATERASU));
        ShinobiPlayerData.setSharinganActive(player, false);
    }
}
