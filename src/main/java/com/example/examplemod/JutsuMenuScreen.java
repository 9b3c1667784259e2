/*
 * Client screen that shows the nine releases as buttons in a two-column grid inside a drawn panel.
 * Each button opens a ReleaseJutsuScreen for its release, and Back opens ShinobiMenuScreen.
 * m_7856_ and m_88315_ compute the same layout separately, so panel, buttons and hover tooltips
 * line up only while the two copies agree. Tooltips show the skill read from ShinobiClientData.
 */
package com.example.examplemod;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JutsuMenuScreen extends Screen {

    /**
     * Array order sets the grid cell: index i goes to column i % 2 and row i / 2, so Rinnegan
     * (index 8) sits alone in the left column of row 4.
     */
    private static final String[] RELEASES = {
            "Fire",
            "Water",
            "Lightning",
            "Earth",
            "Wind",
            "Wood",
            "Sharingan",
            "Summoning",
            "Rinnegan"
    };

    public JutsuMenuScreen() {
        super(Component.m_237113_("Jutsus"));
    }

    @Override
    protected void m_7856_() {
        int w = 250;
        // Nine releases give ceil(9 / 2.0) = 5 rows, so h = 78 + 5 * 28 = 218. The extra 78 holds
        // the title bar and the Back row.
        int rows = (int) Math.ceil(RELEASES.length / 2.0D);
        int h = 78 + rows * 28;
        int left = (this.f_96543_ - w) / 2;
        int top = (this.f_96544_ - h) / 2;

        // release buttons laid out in a two-column grid
        for (int i = 0; i < RELEASES.length; i++) {
            int column = i % 2;
            int row = i / 2;

            // Columns start at left + 17 and left + 129 (17 + 112), so the 80-wide buttons span up
            // to left + 209 inside the 250-wide panel.
            int x = left + 17 + column * 112;
            int y = top + 36 + row * 28;

            addReleaseButton(RELEASES[i], x, y);
        }

        // Back is centred at x = left + 85 and placed at top + h - 28, which is top + 190 for nine
        // releases.
        this.m_142416_(Button.m_253074_(
                        Component.m_237113_("Back"),
                        button -> this.f_96541_.m_91152_(new ShinobiMenuScreen())
                )
                .m_252987_(left + (w - 80) / 2, top + h - 28, 80, 20)
                .m_253136_());
    }

    private void addReleaseButton(String release, int x, int y) {
        this.m_142416_(Button.m_253074_(
                        Component.m_237113_(release),
                        button -> this.f_96541_.m_91152_(new ReleaseJutsuScreen(release))
                )
                .m_252987_(x, y, 80, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // These values must match those in m_7856_, or the panel and tooltip hit boxes drift away
        // from the buttons.
        int w = 250;
        int rows = (int) Math.ceil(RELEASES.length / 2.0D);
        int h = 78 + rows * 28;
        int left = (this.f_96543_ - w) / 2;
        int top = (this.f_96544_ - h) / 2;

        drawMinecraftPanel(guiGraphics, left, top, w, h);

        guiGraphics.m_280509_(left + 8, top + 8, left + w - 8, top + 25, 0xFF8B8B8B);
        guiGraphics.m_280137_(this.f_96547_, "Choose Release", this.f_96543_ / 2, top + 13, 0xFFFFFF);

        // The widgets are drawn after the panel so they appear on top of it, and before the
        // tooltips so the tooltips cover the buttons.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        for (int i = 0; i < RELEASES.length; i++) {
            int column = i % 2;
            int row = i / 2;

            int x = left + 17 + column * 112;
            int y = top + 36 + row * 28;

            drawReleaseTooltip(guiGraphics, mouseX, mouseY, RELEASES[i], x, y);
        }
    }

    private void drawReleaseTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY, String release, int x, int y) {
        // Both edges of the 80x20 box are inclusive, so a cursor exactly at x + 80 or y + 20 still
        // shows the tooltip.
        if (mouseX < x || mouseX > x + 80 || mouseY < y || mouseY > y + 20) {
            return;
        }

        int skill = ShinobiClientData.getReleaseSkill(release);

        guiGraphics.m_280677_(
                this.f_96547_,
                List.of(
                        Component.m_237113_(release + " Release"),
                        Component.m_237113_("Skill: " + skill),
                        Component.m_237113_("Use " + release + " jutsu to increase this skill."),
                        Component.m_237113_("Higher skill unlocks stronger ninjutsu.")
                ),
                Optional.empty(),
                mouseX,
                mouseY
        );
    }

    /**
     * Each fill paints over the previous one. A 3-pixel dark border frames a light fill, with
     * 2-pixel white strips on the top and left edges and 2-pixel grey strips on the bottom and
     * right.
     */
    public static void drawMinecraftPanel(GuiGraphics guiGraphics, int left, int top, int w, int h) {
        guiGraphics.m_280509_(left, top, left + w, top + h, 0xFF1F1F1F);
        guiGraphics.m_280509_(left + 3, top + 3, left + w - 3, top + h - 3, 0xFFC6C6C6);
        guiGraphics.m_280509_(left + 3, top + 3, left + w - 3, top + 5, 0xFFFFFFFF);
        guiGraphics.m_280509_(left + 3, top + 3, left + 5, top + h - 3, 0xFFFFFFFF);
        guiGraphics.m_280509_(left + 3, top + h - 5, left + w - 3, top + h - 3, 0xFF555555);
        guiGraphics.m_280509_(left + w - 5, top + 3, left + w - 3, top + h - 3, 0xFF555555);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
