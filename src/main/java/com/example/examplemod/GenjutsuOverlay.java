/*
 * Draws the client-side genjutsu screen effect and counts down the shared
 * ShinobiClientData.genjutsuTicks value that drives it. The tick handler lowers the counter by one
 * on each END phase until it reaches zero. The render handler runs after the player-list overlay
 * and draws only while the counter is positive. It stacks tinted layers, border bands, drifting
 * red lines, a large pulsing texture, eight orbiting small copies of the same texture and four
 * jittering text lines. The animation is driven by both the remaining tick count and the world's
 * game time.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy", value = Dist.CLIENT)
public class GenjutsuOverlay {
    private static final ResourceLocation SHARINGAN_MOON =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/gui/sharingan_moon.png");

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in two phases. Filtering on END makes the counter drop by one per tick
        // instead of two.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // The guard keeps the counter from going below zero, so the render check `<= 0` stays the
        // only off state.
        if (ShinobiClientData.genjutsuTicks > 0) {
            ShinobiClientData.genjutsuTicks--;
        }
    }

    @SubscribeEvent
    public static void renderOverlay(RenderGuiOverlayEvent.Post event) {
        // The effect is hooked onto a single vanilla overlay so it is drawn once per frame, after
        // that overlay.
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_LIST.type() || ShinobiClientData.genjutsuTicks <= 0) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics guiGraphics = event.getGuiGraphics();

        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        int ticks = ShinobiClientData.genjutsuTicks;
        // With no world loaded, the remaining tick count stands in for game time, so the drift,
        // orbit and jitter still animate.
        long gameTime = mc.f_91073_ == null ? ticks : mc.f_91073_.m_46467_();
        // Both pulses map a sine into 0..1. The fast one cycles roughly every 20 ticks (2π/0.32)
        // and the slow one roughly every 70.
        float fastPulse = (float) (0.5D + 0.5D * Math.sin(ticks * 0.32D));
        float slowPulse = (float) (0.5D + 0.5D * Math.sin(ticks * 0.09D));

        // redAlpha stays in 45..110 and darkAlpha in 105..150. Shifting left by 24 puts each into
        // the top byte of a packed ARGB colour.
        int redAlpha = 45 + (int) (fastPulse * 65.0F);
        int darkAlpha = 105 + (int) (slowPulse * 45.0F);

        guiGraphics.m_280509_(0, 0, width, height, darkAlpha << 24);
        guiGraphics.m_280509_(0, 0, width, height, (redAlpha << 24) | 0x550000);

        // The border thickness swings between 36 and 68 pixels with the fast pulse. The same band
        // is drawn along all four edges.
        int vignette = 36 + (int) (fastPulse * 32.0F);
        guiGraphics.m_280509_(0, 0, width, vignette, 0xCC000000);
        guiGraphics.m_280509_(0, height - vignette, width, height, 0xCC000000);
        guiGraphics.m_280509_(0, 0, vignette, height, 0xCC000000);
        guiGraphics.m_280509_(width - vignette, 0, width, height, 0xCC000000);

        for (int drift = 0; drift < 7; drift++) {
            // The line's row wraps down the screen at a speed of 3+drift rows per game tick.
            // Math.max(1, height) avoids a modulo by zero. For example, gameTime 100, drift 2 and
            // height 240 give (500 + 74) % 240 = 94.
            int y = (int) ((gameTime * (3 + drift) + drift * 37L) % Math.max(1, height));
            int alpha = 28 + drift * 9;
            guiGraphics.m_280509_(0, y, width, Math.min(height, y + 2), (alpha << 24) | 0x660000);
        }

        // The size pulses between 104 and 120. The x position centres it, and y bobs between 12
        // and 20.
        int moonSize = 104 + (int) (fastPulse * 16.0F);
        int moonX = (width - moonSize) / 2;
        int moonY = 16 + (int) (Math.sin(ticks * 0.18D) * 4.0D);
        guiGraphics.m_280163_(SHARINGAN_MOON, moonX, moonY, 0.0F, 0.0F, moonSize, moonSize, moonSize, moonSize);

        int smallEye = 32;
        for (int i = 0; i < 8; i++) {
            // The eight eyes are spaced π/4 apart. The 1.35 factor on the vertical angle makes the
            // path a Lissajous-like curve rather than an ellipse.
            double angle = gameTime * 0.045D + i * Math.PI / 4.0D;
            int radiusX = Math.max(70, width / 4);
            int radiusY = Math.max(36, height / 5);
            int x = width / 2 + (int) (Math.cos(angle) * radiusX) - smallEye / 2;
            int y = height / 2 + (int) (Math.sin(angle * 1.35D) * radiusY) - smallEye / 2;
            guiGraphics.m_280163_(SHARINGAN_MOON, x, y, 0.0F, 0.0F, smallEye, smallEye, smallEye, smallEye);
        }

        int centerY = height / 2 + 18;
        guiGraphics.m_280137_(mc.f_91062_, "You cannot move.", width / 2 + jitter(gameTime, 3), centerY, 0xAA1111);
        guiGraphics.m_280137_(mc.f_91062_, "You cannot breathe.", width / 2 + jitter(gameTime + 17L, 4), centerY + 14, 0x770000);
        guiGraphics.m_280137_(mc.f_91062_, "You cannot wake up.", width / 2 + jitter(gameTime + 31L, 5), centerY + 28, 0xDD2222);
        guiGraphics.m_280137_(mc.f_91062_, "Mangekyo Sharingan", width / 2 + jitter(gameTime + 5L, 2), moonY + moonSize + 8, 0xFF3333);
    }

    // Deterministic horizontal offset in [-amount, amount] derived from the seed.
    private static int jitter(long seed, int amount) {
        if (amount <= 0) {
            return 0;
        }
        // For a non-negative seed, the remainder lies in 0..2*amount. For example, seed 10 and
        // amount 3 give 310 % 7 = 2, so the offset is -1.
        return (int) ((seed * 31L) % (amount * 2L + 1L) - amount);
    }
}
