/*
 * Drives one booted host through console lines to check four behaviours: sneaking chakra recovery
 * and its HUD line, water-walking platforms that revert, the ninja jump's rise and dash with its
 * ground lock, and immunity to fall damage. The origin is confirmed once for the class. There is
 * no per-test reset, so each test ends by moving the player back onto the ground near the origin
 * for the next one.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

/** Chakra recovery, water walking, ninja jump, no fall damage. */
class ChakraAndMovementTest extends HostTest {
    @BeforeAll
    static void chooseOrigin() {
        // Presses Begin on the identity screen shown at first login, so the player leaves origin
        // selection before any test runs.
        run("click Begin");
    }

    @Test
    void sneakingRecoversChakraUpToTheMaximumAndTheHudFollows() {
        ShinobiPlayerData.setLevel(player(), 41);
        ShinobiPlayerData.setChakra(player(), 100);
        run("sneak on", "tick 5", "sneak off");
        // At level 41 the maximum is 1160, and 1160 / 40 = 29 per sneaking tick in integer
        // division. Five ticks give 100 + 145 = 245, which the HUD line below must show.
        assertEquals(100 + 5 * (1160 / 40), ShinobiPlayerData.getChakra(player()));
        List<String> hud = run("screen");
        // Counting exact matches catches a HUD that draws its line once per layer.
        assertEquals(1, hud.stream().filter("[text] Chakra: 245 / 1160"::equals).count(), "drawn once, not after every HUD layer: " + hud);
        run("sneak on", "tick 40", "sneak off");
        // Forty more ticks would add 1160, so this proves the value is clamped at the maximum.
        assertEquals(1160, ShinobiPlayerData.getChakra(player()));
        ShinobiPlayerData.setLevel(player(), 1);
        ShinobiPlayerData.setChakra(player(), 0);
        run("sneak on", "tick", "sneak off");
        assertEquals(4, ShinobiPlayerData.getChakra(player()), "160 / 40 a tick");
    }

    @Test
    void waterWalkingHoldsThePlayerOnPlatformsThatTurnBackToWater() {
        assertTrue(run("key N").contains("[chat] Water Walking activated."));
        // The waterlogged chest one block east shows that only plain water becomes a platform. The
        // player stands over the water at (8, 63, 8).
        run("/setblock 9 63 8 minecraft:chest[waterlogged=true]", "/tp 8.5 64 8.5", "tick 5");
        BlockPos under = new BlockPos(8, 63, 8);
        assertEquals(ExampleMod.CHAKRA_WATER_PLATFORM.get(), host.level().m_8055_(under).getBlock());
        assertEquals(Blocks.f_50087_, host.level().m_8055_(new BlockPos(9, 63, 8)).getBlock(), "a waterlogged chest is no platform");
        assertEquals(64.0, player().m_20186_(), 0.05);
        // Standing away for 21 ticks lets the platform under (8, 63, 8) turn back to water.
        run("/tp 2.5 64 2.5", "tick 21");
        assertEquals(Blocks.f_49990_, host.level().m_8055_(under).getBlock(), "back to water");
        run("/tp 8.5 64 8.5", "sneak on", "tick 10", "sneak off");
        assertTrue(player().m_20186_() < 63.0, "sneaking sinks: " + player().m_20186_());
        // With 1 chakra the upkeep runs out within 41 ticks, and water walking switches itself off
        // with a chat notice.
        ShinobiPlayerData.setChakra(player(), 1);
        List<String> out = run("/tp 8.5 64 8.5", "tick 41");
        assertTrue(out.contains("[chat] Water Walking deactivated: out of chakra."), out::toString);
        run("/tp 0.5 64 0.5", "tick 20");
    }

    @Test
    void ninjaJumpRisesOrDashesAndWaitsForTheGround() {
        run("/tp 0.5 64 0.5", "look 0 0", "tick 5", "key V");
        // Facing +z and standing still, V launches straight up at 1.25.
        assertEquals(1.25, player().m_20184_().f_82480_, 1e-9);
        // Two ticks later the player is still airborne, so a second V is refused.
        assertTrue(run("tick 2", "key V").contains("[actionbar] Touch the ground before ninja jumping again."));
        run("tick 60", "sprint on", "key V", "sprint off");
        // Sprinting turns V into a dash along the facing direction: 2.35 forward with only 0.18
        // upward.
        assertEquals(2.35, player().m_20184_().f_82481_, 1e-9);
        assertEquals(0.18, player().m_20184_().f_82480_, 1e-9);
        run("tick 40");
    }

    @Test
    void fallingFromAHeightDoesNoDamage() {
        player().m_21153_(20.0F);
        run("/tp 0.5 100 0.5", "tick 80");
        // A drop from y 100 must end standing at 64 with the value still at 20.0F.
        assertEquals(64.0, player().m_20186_(), 1e-6);
        assertEquals(20.0F, player().m_21223_());
    }
}
