/*
 * Draws a client-side chakra bar and the selected jutsu's details near the bottom-left of the
 * screen from values held in ShinobiClientData. The handler returns early unless f_91074_ is set,
 * the overlay is the player-list one and f_92062_ is off. It then draws a label, a filled bar with
 * a one-pixel border, and slot, jutsu name, cost and cooldown text to the right of the bar.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = "shinobilegacy",
    value = Dist.CLIENT
)
public class ShinobiHud {

    @SubscribeEvent
    public static void renderHud(
        RenderGuiOverlayEvent.Post event
    ) {
        Minecraft minecraft =
            Minecraft.m_91087_();

        // Nothing is drawn while f_91074_ on the Minecraft instance is null.
        if (minecraft.f_91074_ == null) {
            return;
        }

        // Post fires after every HUD layer: draw once, over the last vanilla one.
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_LIST.type()) {
            return;
        }

        // Hide HUD if player presses F1.
        if (minecraft.f_91066_.f_92062_) {
            return;
        }

        GuiGraphics guiGraphics =
            event.getGuiGraphics();

        int barX = 10;
        // The bar's top edge sits 35 pixels above the m_85446_() value of m_91268_(), so it moves
        // when that value changes.
        int barY =
            minecraft.m_91268_().m_85446_() - 35;
        int barWidth = 120;
        int barHeight = 10;

        // The share of chakra left; for example, 30 of 120 gives 0.25.
        float chakraPercent =
            (float) ShinobiClientData.chakra /
                (float) ShinobiClientData.maxChakra;

        // The cast truncates: with the 0.25 example the fill is 30 of 120 pixels, and a ratio of
        // 0.33 gives 39.6, drawn as 39.
        int filledWidth =
            (int) (barWidth * chakraPercent);

        guiGraphics.m_280056_(
            minecraft.f_91062_,
            "Chakra: " + ShinobiClientData.chakra +
                " / " + ShinobiClientData.maxChakra,
            barX,
            barY - 12,
            0xFFFFFF,
            true
        );

        // Dark
        // background
        guiGraphics.m_280509_(
            barX,
            barY,
            barX + barWidth,
            barY + barHeight,
            0xFF1A1A1A
        );

        // Blue chakra
        // fill
        guiGraphics.m_280509_(
            barX,
            barY,
            barX + filledWidth,
            barY + barHeight,
            0xFF2B6CFF
        );

        // Border
        guiGraphics.m_280509_(
            barX,
            barY,
            barX + barWidth,
            barY + 1,
            0xFFFFFFFF
        );

        // The bottom, left and right one-pixel strips complete the outline begun by the top strip;
        // all four are drawn after the fill so they stay visible over it.
        guiGraphics.m_280509_(
            barX,
            barY + barHeight - 1,
            barX + barWidth,
            barY + barHeight,
            0xFFFFFFFF
        );

        guiGraphics.m_280509_(
            barX,
            barY,
            barX + 1,
            barY + barHeight,
            0xFFFFFFFF
        );

        guiGraphics.m_280509_(
            barX + barWidth - 1,
            barY,
            barX + barWidth,
            barY + barHeight,
            0xFFFFFFFF
        );

        // Null means the selected slot holds no jutsu, which the branch below shows as "Jutsu:
        // Empty".
        JutsuData.Jutsu selected =
            ShinobiClientData.getSelectedJutsu();

        // The text column starts at barX + 135 = 145, just past the bar's right end at 130.
        guiGraphics.m_280056_(
            minecraft.f_91062_,
            "Slot: " +
                ShinobiClientData.selectedJutsuSlot,
            barX + 135,
            barY - 14,
            0xFFFFFF,
            true
        );

        if (selected == null) {
            guiGraphics.m_280056_(
                minecraft.f_91062_,
                "Jutsu: Empty",
                barX + 135,
                barY - 2,
                0xFFFFFF,
                true
            );

        } else {
            guiGraphics.m_280056_(
                minecraft.f_91062_,
                "Jutsu: " + selected.name(),
                barX + 135,
                barY - 2,
                0xFFFFFF,
                true
            );

            // The cooldown is shown in whole seconds at 20 ticks each, with truncation: 50 ticks
            // shows 2s and 10 ticks shows 0s.
            guiGraphics.m_280056_(
                minecraft.f_91062_,
                "Cost: " + selected.chakraCost() +
                    " | CD: " +
                    (selected.cooldownTicks() / 20) +
                    "s",
                barX + 135,
                barY + 10,
                0xFFFFFF,
                true
            );
        }
    }
}
