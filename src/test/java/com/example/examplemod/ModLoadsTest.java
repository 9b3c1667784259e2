/*
 * Boots a fresh host in a temporary game directory holding a hand-written config file, then checks
 * the boot output: entries per registry, model resolution, packets on the network channel, config
 * loading, spawn placements and creative tab contents. Unlike the other test classes it does not
 * extend HostTest and builds its own Host, so it starts from this new directory.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.world.entity.SpawnPlacements;
import standin.host.Host;

/** The host loads the mod as Forge does. */
class ModLoadsTest {
    @Test
    void bootRegistersEverythingAndReadsTheConfigFile(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Only two config values are written; the third check below shows a value missing from the
        // file keeps its default.
        Files.writeString(gameDir.resolve("config/shinobilegacy-common.toml"), "magicNumber = 7\nmagicNumberIntroduction = \"Magic: \"\n");
        // The line listener ignores output as it comes; everything is read afterwards through
        // takeOutput.
        Host host = new Host(gameDir, line -> { });
        host.boot();
        List<String> out = host.takeOutput();

        assertTrue(out.contains("registry minecraft:block: 2 entries of shinobilegacy"), out::toString);
        assertTrue(out.contains("registry minecraft:item: 24 entries of shinobilegacy"), out::toString);
        assertTrue(out.contains("registry minecraft:entity_type: 6 entries of shinobilegacy"), out::toString);
        assertTrue(out.contains("registry minecraft:sound_event: 8 entries of shinobilegacy"), out::toString);
        assertTrue(out.contains("registry minecraft:worldgen/feature: 1 entries of shinobilegacy"), out::toString);
        assertTrue(out.contains("registry forge:global_loot_modifier_serializers: 1 entries of shinobilegacy"), out::toString);
        // The 24 items and 2 blocks here match the registry counts above, so every registered item
        // and block has a model.
        assertTrue(out.contains("models: 24 of 24 items and 2 of 2 blocks resolved, missing: none"), out::toString);
        assertTrue(out.contains("network channel shinobilegacy:main: 10 packets"), out::toString);
        assertTrue(out.contains("config config/shinobilegacy-common.toml loaded"), out::toString);
        // Two spawn placements are registered, fewer than the six entity types.
        assertEquals(2, SpawnPlacements.DATA_BY_TYPE.size());
        // The mod's own tab holds 22 items, two fewer than the 24 registered.
        assertTrue(HostTest.line(out, "creative tab shinobilegacy:example_tab: 22 items").contains("shinobilegacy:obito_spawn_egg"));
        // An equality check, so the example block must be the only entry this mod puts in the
        // building blocks tab.
        assertEquals("creative tab minecraft:building_blocks: shinobilegacy:example_block", HostTest.line(out, "creative tab minecraft:building_blocks"));
        assertTrue(HostTest.line(out, "creative tab minecraft:spawn_eggs").contains("shinobilegacy:itachi_spawn_egg"));
        assertTrue(HostTest.line(out, "creative tab minecraft:combat").contains("shinobilegacy:kubikiribocho"));
        // values read from the file, defaults for the rest
        assertEquals(7, Config.magicNumber);
        assertEquals("Magic: ", Config.magicNumberIntroduction);
        assertTrue(Config.logDirtBlock);
    }
}
