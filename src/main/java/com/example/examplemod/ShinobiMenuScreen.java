/*
 * A read-only status screen built from the client's copy in ShinobiClientData: level, XP toward
 * the next level, a rank derived from the level, village, clan, nature releases, eye awakenings
 * and the current quest. m_7856_ adds two buttons that replace this screen with the stats or jutsu
 * screen. m_88315_ paints a bevelled panel, then the text lines, then the buttons through super.
 * Both methods repeat the same centred 245 by 255 layout.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShinobiMenuScreen extends Screen {

    public ShinobiMenuScreen() {
        super(Component.m_237113_("Shinobi Menu"));
    }

    /**
     * A display-only target computed on the client from the synced level: 50 plus 25 per level, so
     * level 0 needs 50 and level 4 needs 150.
     */
    private int getXpNeededForNextLevel() {
        return 50 + (ShinobiClientData.level * 25);
    }

    /**
     * Thresholds are tested from highest to lowest and the first match wins: levels up to 10 give
     * Academy Student, 11 to 20 Genin, 21 to 30 Chunin, 31 to 40 Jonin, and 41 and above ANBU.
     */
    private String getRank() {
        int level = ShinobiClientData.level;

        if (level >= 41) {
            return "ANBU";
        }

        if (level >= 31) {
            return "Jonin";
        }

        if (level >= 21) {
            return "Chunin";
        }

        if (level >= 11) {
            return "Genin";
        }

        return "Academy Student";
    }

    @Override
    protected void m_7856_() {
        int width = 245;
        int height = 255;
        // Same centring as m_88315_; the buttons at top + 205 and top + 230 rely on the panel
        // being this tall.
        int left = (this.f_96543_ - width) / 2;
        int top = (this.f_96544_ - height) / 2;

        // Each button passes a new screen instance to m_91152_ on f_96541_, so the target screen
        // is created fresh on every click.
        this.m_142416_(
            Button.m_253074_(
                Component.m_237113_("Stats"),
                button -> this.f_96541_.m_91152_(new ShinobiStatsScreen())
            )
            .m_252987_(left + 15, top + 205, 80, 20)
            .m_253136_()
        );

        this.m_142416_(
            Button.m_253074_(
                Component.m_237113_("Jutsus"),
                button -> this.f_96541_.m_91152_(new JutsuMenuScreen())
            )
            .m_252987_(left + 15, top + 230, 80, 20)
            .m_253136_()
        );
    }

    @Override
    public void m_88315_(
        GuiGraphics guiGraphics,
        int mouseX,
        int mouseY,
        float partialTick
    ) {
        this.m_280273_(guiGraphics);

        int width = 245;
        int height = 255;

        int left = (this.f_96543_ - width) / 2;
        int top = (this.f_96544_ - height) / 2;

        int right = left + width;
        int bottom = top + height;

        // The layers are a dark outer rectangle, a light fill inset by 3, two-pixel white strips
        // on the top and left and grey strips on the bottom and right for a raised bevel, then a
        // grey title band.
        guiGraphics.m_280509_(
            left,
            top,
            right,
            bottom,
            0xFF1F1F1F
        );

        guiGraphics.m_280509_(
            left + 3,
            top + 3,
            right - 3,
            bottom - 3,
            0xFFC6C6C6
        );

        guiGraphics.m_280509_(
            left + 3,
            top + 3,
            right - 3,
            top + 5,
            0xFFFFFFFF
        );

        guiGraphics.m_280509_(
            left + 3,
            top + 3,
            left + 5,
            bottom - 3,
            0xFFFFFFFF
        );

        guiGraphics.m_280509_(
            left + 3,
            bottom - 5,
            right - 3,
            bottom - 3,
            0xFF555555
        );

        guiGraphics.m_280509_(
            right - 5,
            top + 3,
            right - 3,
            bottom - 3,
            0xFF555555
        );

        guiGraphics.m_280509_(
            left + 8,
            top + 8,
            right - 8,
            top + 25,
            0xFF8B8B8B
        );

        // The title is centred on the window's horizontal middle, which is also the panel's centre
        // because the panel is centred.
        guiGraphics.m_280137_(
            this.f_96547_,
            "Shinobi Legacy",
            this.f_96543_ / 2,
            top + 13,
            0xFFFFFF
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Ninja Level: "
                + ShinobiClientData.level,
            left + 15,
            top + 35,
            0x404040,
            false
        );

        // Text lines step down 15 pixels from top + 35, then 13 pixels apart from the Mangekyo
        // line onward.
        guiGraphics.m_280056_(
            this.f_96547_,
            "Ninja XP: "
                + ShinobiClientData.xp
                + " / "
                + getXpNeededForNextLevel(),
            left + 15,
            top + 50,
            0x404040,
            false
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Rank: "
                + getRank(),
            left + 15,
            top + 65,
            0x404040,
            false
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Village: "
                + ShinobiClientData.village,
            left + 15,
            top + 80,
            0x404040,
            false
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Clan: "
                + ShinobiClientData.clan,
            left + 15,
            top + 95,
            0x404040,
            false
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Born Nature: "
                + ShinobiClientData.nature,
            left + 15,
            top + 110,
            0x404040,
            false
        );

        // An empty release list falls back to the born nature, so a player with no extra releases
        // still sees one entry.
        String releases =
            ShinobiClientData
                .unlockedNatureReleases
                .isEmpty()
                ? ShinobiClientData.nature
                : ShinobiClientData
                .unlockedNatureReleases;

        guiGraphics.m_280056_(
            this.f_96547_,
            "Nature Chakra: " + releases,
            left + 15,
            top + 125,
            0x404040,
            false
        );

        // An empty type string counts as not awakened; any other value is printed as it is.
        String mangekyo =
            ShinobiClientData
                .mangekyoType
                .isEmpty()
                ? "Not Awakened"
                : ShinobiClientData
                .mangekyoType;

        guiGraphics.m_280056_(
            this.f_96547_,
            "Mangekyo: " + mangekyo,
            left + 15,
            top + 138,
            0x404040,
            false
        );

        guiGraphics.m_280056_(
            this.f_96547_,
            "Rinnegan: "
                + (ShinobiClientData.rinnegan
                ? "Awakened"
                : "Not Awakened"),
            left + 15,
            top + 151,
            0x404040,
            false
        );

        // The quest box spans top + 158 to top + 190, and its text is drawn afterwards so it sits
        // on top.
        guiGraphics.m_280509_(left + 10, top + 158, right - 10, top + 190, 0xFFE0E0E0);
        guiGraphics.m_280056_(this.f_96547_, "Quest", left + 15, top + 163, 0x303030, false);
        // A null or empty questId both count as no quest; otherwise the name appears, then
        // progress, goal and reward, for example "3 / 10 - 50 XP".
        if (ShinobiClientData.questId != null && !ShinobiClientData.questId.isEmpty()) {
            guiGraphics.m_280056_(this.f_96547_, ShinobiClientData.questName, left + 15, top + 171, 0x404040, false);
            guiGraphics.m_280056_(this.f_96547_, ShinobiClientData.questProgress + " / " + ShinobiClientData.questGoal + " - " + ShinobiClientData.questRewardXp + " XP", left + 15, top + 181, 0x404040, false);
        } else {
            guiGraphics.m_280056_(this.f_96547_, "No active quest. Talk to a villager.", left + 15, top + 173, 0x404040, false);
        }

        // super runs last so the two buttons are painted over the panel.
        super.m_88315_(
            guiGraphics,
            mouseX,
            mouseY,
            partialTick
        );
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
