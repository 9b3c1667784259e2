/*
 * Drives the mod's mobs, rogue ninja camp, loot tables and rendering through the HostTest harness.
 * Each test types command lines into run, then checks the returned output lines, the level's
 * entity list or the mob objects themselves. reset runs before every test and puts the player at
 * 0.5 64 0.5 with ShinobiPlayerData level 20, so relative summon spots and damage numbers always
 * start from the same state. Small helpers turn that output into values the asserts compare: the
 * entity behind a /summon chat line, a count of live entities by type id, the chests around a
 * spot, a bundled JSON file, or a frame line's vertex count.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

/** Mobs, rogue ninja camp, chest loot, rendering. */
class WorldAndMobsTest extends HostTest {
    /**
     * Mob ids without the shinobilegacy: prefix. The render test places entry i at x = i*2-5, so
     * the six mobs land at x -5, -3, -1, 1, 3 and 5.
     */
    static final List<String> MOBS = List.of("bandit", "uchiha_ninja", "rogue_ninja", "itachi", "madara", "obito");

    /**
     * Runs before each test and gives every test the same start: m_146870_ on each entity other
     * than the player, the player at 0.5 64 0.5 at level 20, and the slot 0 calls below.
     */
    @BeforeEach
    void reset() {
        host.level().getEntities().stream().filter(e -> e != player()).forEach(Entity::m_146870_);
        // Relative summon spots resolve from here, so ~ ~ ~3 becomes 0.5 64 3.5 and ~ ~ ~6 becomes
        // 0.5 64 6.5.
        run("/tp 0.5 64 0.5", "look 0 0", "tick");
        ShinobiPlayerData.setLevel(player(), 20); // 58 health: a boss jutsu does not kill
        run("tick");
        player().m_21153_(player().m_21233_());
        player().m_150109_().f_35977_ = 0;
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
    }

    /**
     * Runs /summon and takes the output line starting with '[chat] Summoned new'. The digits after
     * its last '#', up to the next space, are the host's number for the entity, so a line ending
     * '#12' gives host.byNumber(12). The cast throws ClassCastException if that entity is not a
     * Mob.
     */
    static Mob summon(String id, String at) {
        String line = line(run("/summon " + id + " " + at), "[chat] Summoned new");
        return (Mob) host.byNumber(Integer.parseInt(line.substring(line.lastIndexOf('#') + 1).split(" ")[0]));
    }

    /**
     * Counts entities whose type prints as the given id, such as 'minecraft:fireball'. Any entity
     * that reports isRemoved is skipped.
     */
    static long count(String type) {
        return host.level().getEntities().stream().filter(e -> !e.isRemoved() && e.m_6095_().toString().equals(type)).count();
    }

    @Test
    void mobsFromSummonAndSpawnEggsHaveEmptyHandsAndNoPickup() {
        List<Mob> mobs = new ArrayList<>();
        for (String mob : MOBS) mobs.add(summon("shinobilegacy:" + mob, "~ ~ ~3"));
        // Five of the six mobs are also placed from a spawn egg, and madara is checked only as
        // summoned. The final loop therefore covers 6 + 5 = 11 mobs.
        for (String mob : List.of("bandit", "uchiha_ninja", "rogue_ninja", "itachi", "obito")) {
            player().m_150109_().m_6836_(0, ItemStack.f_41583_);
            run("/give shinobilegacy:" + mob + "_spawn_egg");
            // Counting before and after the useon makes sure each egg adds exactly one mob of its
            // own type.
            long before = count("shinobilegacy:" + mob);
            assertTrue(run("useon 3 63 3").contains("[useon] 3 63 3: CONSUME"), mob);
            assertEquals(before + 1, count("shinobilegacy:" + mob), mob);
            // The egg's mob is taken as the last entry of the level's entity list, so this step
            // depends on new entities being appended at the end.
            mobs.add((Mob) host.level().getEntities().get(host.level().getEntities().size() - 1));
        }
        for (Mob mob : mobs) {
            assertFalse(mob.canPickUpLoot(), mob.toString());
            assertTrue(mob.getItemBySlot(EquipmentSlot.MAINHAND).m_41619_() && mob.getItemBySlot(EquipmentSlot.OFFHAND).m_41619_());
        }
    }

    @Test
    void uchihaNinjaThrowsAFireballAtItsTargetEvery200Ticks() {
        Mob ninja = summon("shinobilegacy:uchiha_ninja", "~ ~ ~6");
        // With no target, 200 ticks must give no fireball. After the attack command makes the
        // player the ninja's target, the next 200 ticks must give exactly one, so both "never" and
        // "more than once per 200 ticks" fail.
        run("tick 200");
        assertEquals(0, count("minecraft:fireball"), "no target, no fireball");
        run("attack " + host.number(ninja));
        assertEquals(player(), ninja.m_5448_());
        run("tick 200");
        assertEquals(1, count("minecraft:fireball"));
    }

    @Test
    void rogueNinjaAndBossesCastJutsusOnTheirTarget() {
        for (String mob : List.of("rogue_ninja", "itachi", "madara", "obito")) {
            Mob caster = summon("shinobilegacy:" + mob, "~ ~ ~5");
            run("attack " + host.number(caster));
            // The count is taken after the attack, so only entities added by the caster's later
            // actions mark a cast.
            int entities = host.level().getEntities().size();
            boolean cast = false;
            // Runs up to 130 single ticks and stops at the first tick where any of three things
            // holds: m_21223_ falls below m_21233_, an effect is active, or the entity count has
            // grown.
            for (int tick = 0; tick < 130 && !cast; tick++) {
                run("tick");
                cast = player().m_21223_() < player().m_21233_() || !player().getActiveEffectsMap().isEmpty()
                        || host.level().getEntities().size() > entities;
            }
            assertTrue(cast, mob + " cast nothing");
            caster.m_146870_();
            // Without this clear, the next caster would pass at once on an effect left by this
            // one.
            player().getActiveEffectsMap().clear();
            player().m_20095_();
            player().m_21153_(player().m_21233_());
        }
    }

    @Test
    void itachiSusanooCutsDamageBelow45Percent() {
        Mob itachi = summon("shinobilegacy:itachi", "~ ~ ~3");
        itachi.m_21153_(itachi.m_21233_() * 0.40F);
        float start = itachi.m_21223_();
        // The first /damage 10, from 40% of m_21233_, must land in full. After the 10 ticks that
        // follow, a second /damage 10 must take only 10 × 0.45 = 4.5, each within 0.01.
        run("/damage " + host.number(itachi) + " 10", "tick 10");
        assertEquals(10.0F, start - itachi.m_21223_(), 0.01F);
        float before = itachi.m_21223_();
        run("/damage " + host.number(itachi) + " 10");
        assertEquals(10.0F * 0.45F, before - itachi.m_21223_(), 0.01F);
    }

    @Test
    void bossBarsShowToPlayersNearAndHideWhenFar() {
        summon("shinobilegacy:obito", "~ ~ ~5");
        // One tick after the summon, with Obito 5 blocks away, the bar must already be shown.
        assertTrue(run("tick").contains("[bossbar] shown Obito Uchiha"));
        // Seen from Obito near 0.5 64 5.5, the spot 300 64 300 is about 420 blocks away (299.5 and
        // 294.5 on the two axes).
        assertTrue(run("/tp 300 64 300", "tick").contains("[bossbar] hidden Obito Uchiha"));
    }

    /**
     * Scans a 15 by 15 square, offsets -7 to 7 on x and z, at the origin's height only, so a chest
     * one block up or down is missed. For origin 40 64 40 it covers x and z from 33 to 47.
     */
    static List<BlockPos> campChests(BlockPos origin) {
        List<BlockPos> chests = new ArrayList<>();
        for (int x = -7; x <= 7; x++) {
            for (int z = -7; z <= 7; z++) {
                BlockPos pos = origin.m_7918_(x, 0, z);
                if (host.level().m_7702_(pos) instanceof ChestBlockEntity) chests.add(pos);
            }
        }
        return chests;
    }

    @Test
    void campChestSpawnsTwoGuardsOnceAndSetsRoguesOnThePlayer() {
        run("/tp 40 64 40");
        // The feature is placed at the player's spot, 40 64 40, which is also the scan origin used
        // below.
        assertTrue(run("/place feature shinobilegacy:rogue_ninja_camp").contains("[chat] Placed feature shinobilegacy:rogue_ninja_camp at 40 64 40"));
        List<BlockPos> chests = campChests(new BlockPos(40, 64, 40));
        assertEquals(2, chests.size());
        // This rogue exists before the chest is opened, at offset 5, 5 from the camp origin. The
        // check below shows that rogues already nearby also target the opener.
        Mob rogue = summon("shinobilegacy:rogue_ninja", "45 64 45");
        BlockPos chest = chests.get(0);
        String at = chest.m_123341_() + " " + chest.m_123342_() + " " + chest.m_123343_();
        List<String> out = run("useon " + at);
        assertTrue(out.get(0).startsWith("[useon] opened Block{minecraft:chest} with "), out::toString);
        // The 3 is the rogue summoned above plus two guards from the first opening.
        assertEquals(3, count("shinobilegacy:rogue_ninja"));
        for (Entity entity : host.level().getEntities()) {
            if (entity instanceof RogueNinjaEntity ninja) assertEquals(player(), ninja.m_5448_());
        }
        assertEquals(player(), rogue.m_5448_());
        // A second opening of the same chest must add no guards.
        run("useon " + at);
        assertEquals(3, count("shinobilegacy:rogue_ninja"), "guards come only the first time");
    }

    @Test
    void campNeedsAFlatDrySite() {
        // the spawn chunk holds the pond
        assertTrue(run("/place feature shinobilegacy:rogue_ninja_camp").contains("[error] Failed to place feature shinobilegacy:rogue_ninja_camp"));
        // At 88 64 88 the scanned square runs from 81 to 95. The five-block column of f_50069_ at
        // y 64 to 68 sits on its -7, -7 corner and must be enough to make placement fail.
        run("/tp 88 64 88");
        for (int y = 64; y < 69; y++) host.level().m_46597_(new BlockPos(81, y, 81), Blocks.f_50069_.m_49966_());
        assertTrue(run("/place feature shinobilegacy:rogue_ninja_camp").contains("[error] Failed to place feature shinobilegacy:rogue_ninja_camp"));
        assertTrue(campChests(new BlockPos(88, 64, 88)).isEmpty());
    }

    /**
     * Reads data/<path>.json from the test classpath as UTF-8 and parses it as one JSON object. If
     * the file is missing, getResourceAsStream returns null, and the InputStreamReader constructor
     * rejects that with a NullPointerException.
     */
    static JsonObject data(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(
                WorldAndMobsTest.class.getClassLoader().getResourceAsStream("data/" + path + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void biomeModifiersAddTheCampAndTheSpawnsToOverworldBiomes() throws Exception {
        JsonObject camp = data("shinobilegacy/forge/biome_modifier/add_rogue_ninja_camp");
        assertEquals("#minecraft:is_overworld", camp.get("biomes").getAsString());
        // Follows the camp's chain of files: the modifier's features id selects the placed-feature
        // file, whose feature id selects the configured-feature file, whose type must name a
        // feature in ForgeRegistries.FEATURES.
        JsonObject placed = data("shinobilegacy/worldgen/placed_feature/" + new ResourceLocation(camp.get("features").getAsString()).m_135815_());
        JsonObject configured = data("shinobilegacy/worldgen/configured_feature/" + new ResourceLocation(placed.get("feature").getAsString()).m_135815_());
        assertNotNull(ForgeRegistries.FEATURES.getValue(new ResourceLocation(configured.get("type").getAsString())));
        JsonObject spawns = data("shinobilegacy/forge/biome_modifier/add_ninja_spawns");
        assertEquals("#minecraft:is_overworld", spawns.get("biomes").getAsString());
        List<Object> types = new ArrayList<>();
        for (JsonElement spawner : spawns.getAsJsonArray("spawners")) {
            types.add(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(spawner.getAsJsonObject().get("type").getAsString())));
        }
        // Set.copyOf drops duplicate types. The equality then needs the spawner types and the
        // types with a SpawnPlacements entry to match exactly, so a spawner without a placement
        // fails, and so does a placement without a spawner.
        assertEquals(Set.copyOf(types), SpawnPlacements.DATA_BY_TYPE.keySet());
    }

    @Test
    void chestTablesAloneGetArmourAndSyringes() {
        Set<String> armour = Set.of("shinobilegacy:akatsuki_armor", "shinobilegacy:minato_cape_armor");
        boolean sawArmour = false, sawSyringe = false;
        // Rolls the dungeon table up to 60 times, stopping once both an armour piece and a syringe
        // have been seen.
        for (int i = 0; i < 60 && !(sawArmour && sawSyringe); i++) {
            for (String line : run("/loot give @s loot minecraft:chests/simple_dungeon")) {
                if (line.startsWith("[chat] Dropped nothing")) continue;
                // Strips the fixed prefix, so '[chat] Dropped 1 shinobilegacy:akatsuki_armor'
                // leaves 'shinobilegacy:akatsuki_armor'. A stack of 2 would leave text that fails
                // the check below.
                String item = line.substring("[chat] Dropped 1 ".length());
                sawArmour |= armour.contains(item);
                sawSyringe |= item.endsWith("_syringe");
                // Every drop from this table must be one of the two armour ids or a syringe, so
                // any other item fails.
                assertTrue(armour.contains(item) || item.endsWith("_syringe"), line);
            }
        }
        assertTrue(sawArmour && sawSyringe);
        // only chests/ tables get the extra loot
        for (int i = 0; i < 20; i++) {
            // Each of the twenty zombie rolls must give exactly the single 'Dropped nothing' line.
            assertEquals(List.of("[chat] Dropped nothing from minecraft:entities/zombie"), run("/loot give @s loot minecraft:entities/zombie"));
        }
    }

    @Test
    void mobsNearAreDrawnWithTheirTextures() {
        for (int i = 0; i < MOBS.size(); i++) summon("shinobilegacy:" + MOBS.get(i), (i * 2 - 5) + " 64 8");
        List<String> out = run("tick", "screen");
        // Each row holds the id, the expected renderer class and the texture path under
        // shinobilegacy:textures/, all checked against the frame lines of one screen.
        String[][] drawn = {{"bandit", "BanditRenderer", "entity/bandit"}, {"uchiha_ninja", "UchihaNinjaRenderer", "entity/ninja-skin-uchiha"},
                {"rogue_ninja", "RogueNinjaRenderer", "entity/rouge-ninja-npc"}, {"itachi", "ItachiRenderer", "entity/itachi-uchiha-npc"},
                {"madara", "MadaraRenderer", "entity/madara-uchiha-rinnegan-reanimated"}, {"obito", "ObitoRenderer", "item/obito-npc"}};
        for (String[] mob : drawn) {
            assertTrue(line(out, "[frame] entity shinobilegacy:" + mob[0] + " ").contains("by " + mob[1]), mob[0]);
            line(out, "[frame] render type entity_translucent shinobilegacy:textures/" + mob[2] + ".png vertices=");
        }
        assertTrue(out.stream().noneMatch(l -> l.startsWith("[missing texture]")), out::toString);
    }

    /**
     * Finds the line with the given prefix and parses the integer after its last 'vertices=', up
     * to the next space, so '... vertices=24 ...' gives 24.
     */
    static int vertices(List<String> out, String prefix) {
        String found = line(out, prefix);
        return Integer.parseInt(found.substring(found.lastIndexOf("vertices=") + "vertices=".length()).split(" ")[0]);
    }

    @Test
    void chidoriRasenshurikenAndSwordAreDrawnInHand() {
        // A frame with nothing given yet is the baseline for the player vertex count and the
        // camera line.
        List<String> bare = run("screen");
        run("/give shinobilegacy:chidori_item");
        List<String> chidori = run("tick", "screen");
        assertTrue(vertices(chidori, "[frame] main hand RenderHandEvent") > 0, "Chidori burst in hand");
        assertTrue(vertices(chidori, "[frame] player ") > vertices(bare, "[frame] player "), "Chidori aura layer");
        assertFalse(line(chidori, "[frame] camera").equals(line(bare, "[frame] camera")), "camera shake");
        // Slot 0 gets f_41583_ again, as in reset, before each new /give.
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        run("/give shinobilegacy:rasenshuriken_item");
        List<String> rasenshuriken = run("tick", "screen");
        assertTrue(vertices(rasenshuriken, "[frame] held item shinobilegacy:rasenshuriken_item by RasenshurikenItemRenderer") > 0);
        line(rasenshuriken, "[frame] render type entity_translucent shinobilegacy:textures/naruto-wind-style-rasen-shuriken/");
        assertTrue(rasenshuriken.stream().noneMatch(l -> l.startsWith("[missing texture]")), rasenshuriken::toString);
        player().m_150109_().m_6836_(0, ItemStack.f_41583_);
        run("/give shinobilegacy:sasuke_sword");
        List<String> sword = run("tick", "screen");
        // The sword must be drawn as one quad, exactly 4 vertices, with its own texture.
        assertTrue(sword.contains("[frame] render type entity_translucent shinobilegacy:textures/item/sasuke_sword.png vertices=4")
                && sword.stream().noneMatch(l -> l.startsWith("[missing texture]")), sword::toString);
    }
}
