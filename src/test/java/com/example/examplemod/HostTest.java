package com.example.examplemod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.level.ServerPlayer;
import standin.host.Host;

/** Boots the mod in the stand-in host once per test class, as the start does, and drives it with console lines. */
abstract class HostTest {
    @TempDir
    static Path gameDir;
    static Host host;

    @BeforeAll
    static void boot() throws Exception {
        // The output listener does nothing; printed lines are collected through takeOutput
        // instead.
        host = new Host(gameDir, line -> { });
        host.boot();
    }

    /** Runs console lines and returns what they printed. */
    static List<String> run(String... lines) {
        // Discards earlier output, so only what these lines print comes back.
        host.takeOutput();
        for (String line : lines) host.commands().execute(line);
        return new ArrayList<>(host.takeOutput());
    }

    static ServerPlayer player() {
        return host.player();
    }

    /** The first printed line starting with the prefix, or fails. */
    static String line(List<String> output, String prefix) {
        return output.stream().filter(l -> l.startsWith(prefix)).findFirst()
                .orElseThrow(() -> new AssertionError("No line starting with \"" + prefix + "\" in " + output));
    }
}
