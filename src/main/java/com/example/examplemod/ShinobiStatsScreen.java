/*
 * Client screen that lists kill counters taken from ShinobiClientData, which SyncShinobiDataPacket
 * fills. A centred 230x145 panel is drawn through JutsuMenuScreen.drawMinecraftPanel, and a Back
 * button swaps to ShinobiMenuScreen.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShinobiStatsScreen extends Screen {
    public ShinobiStatsScreen() {
        super(Component.m_237113_("Shinobi Stats"));
    }

    @Override
    protected void m_7856_() {
        // These sizes are repeated in the render method and must stay equal there, or the button
        // will sit outside the drawn panel.
        int width = 230;
        int height = 145;
        int left = (f_96543_ - width) / 2;
        int top = (f_96544_ - height) / 2;

        // x = left + 75 centres the 80-wide button inside the 230-wide panel; y puts it 28 pixels
        // above the panel's bottom edge.
        m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> f_96541_.m_91152_(new ShinobiMenuScreen()))
                .m_252987_(left + (width - 80) / 2, top + height - 28, 80, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);

        int width = 230;
        int height = 145;
        int left = (f_96543_ - width) / 2;
        int top = (f_96544_ - height) / 2;
        JutsuMenuScreen.drawMinecraftPanel(guiGraphics, left, top, width, height);

        guiGraphics.m_280509_(left + 8, top + 8, left + width - 8, top + 25, 0xFF8B8B8B);
        guiGraphics.m_280137_(f_96547_, "Shinobi Stats", f_96543_ / 2, top + 13, 0xFFFFFF);

        int totalKills = ShinobiClientData.banditKills + ShinobiClientData.uchihaNinjaKills;
        guiGraphics.m_280056_(f_96547_, "Bandits defeated: " + ShinobiClientData.banditKills, left + 18, top + 42, 0x404040, false);
        guiGraphics.m_280056_(f_96547_, "Uchiha Ninjas defeated: " + ShinobiClientData.uchihaNinjaKills, left + 18, top + 58, 0x404040, false);
        guiGraphics.m_280056_(f_96547_, "Total tracked kills: " + totalKills, left + 18, top + 74, 0x404040, false);
        // Uchiha Ninjas weigh five times a bandit: 3 bandits and 2 ninjas give 3 + 10 = 13 points.
        guiGraphics.m_280056_(f_96547_, "Uchiha combat points: " + (ShinobiClientData.banditKills + ShinobiClientData.uchihaNinjaKills * 5), left + 18, top + 90, 0x404040, false);

        // Called after the panel and text are drawn so the Back button appears on top of them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
