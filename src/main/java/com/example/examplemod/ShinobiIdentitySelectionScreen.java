/*
 * A chooser for a starting village and clan. Buttons added in m_7856_ store the picked names in
 * two fields, m_88315_ draws a centred panel that reports the current pick, and "Begin" sends both
 * names to the server in a ChooseIdentityPacket. The selection starts at Leaf and Uchiha, so those
 * are sent if the player presses Begin without choosing.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShinobiIdentitySelectionScreen extends Screen {
    /**
     * The button grids below take their positions from each entry's index in these arrays.
     */
    private static final String[] VILLAGES = {"Leaf", "Sand", "Mist", "Cloud"};
    private static final String[] CLANS = {"Uchiha", "Uzumaki", "Hyuga", "Nara"};

    private String selectedVillage = VILLAGES[0];
    private String selectedClan = CLANS[0];

    public ShinobiIdentitySelectionScreen() {
        super(Component.m_237113_("Choose Origin"));
    }

    @Override
    protected void m_7856_() {
        int panelWidth = 310;
        int panelHeight = 230;
        // The panel is centred, and m_88315_ repeats the same 310 by 230 size and formula, so both
        // must change together or the buttons will drift off the panel; a width of 480 gives left
        // 85.
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;

        // Three columns on a 92-pixel pitch: i % 3 picks the column and i / 3 the row, so Leaf,
        // Sand and Mist fill the first row and Cloud starts the second.
        for (int i = 0; i < VILLAGES.length; i++) {
            // Copying into a per-iteration local gives the lambda a fixed value to capture,
            // because i itself is not effectively final.
            String village = VILLAGES[i];
            this.m_142416_(
                Button.m_253074_(
                    Component.m_237113_(village),
                    button -> {
                        selectedVillage = village;
                        rebuildSelectionWidgets();
                    }
                )
                .m_252987_(left + 18 + (i % 3) * 92, top + 52 + (i / 3) * 24, 84, 20)
                .m_253136_()
            );
        }

        // Two columns on a 138-pixel pitch: Uchiha and Uzumaki on the first row, Hyuga and Nara on
        // the second.
        for (int i = 0; i < CLANS.length; i++) {
            String clan = CLANS[i];
            this.m_142416_(
                Button.m_253074_(
                    Component.m_237113_(clan),
                    button -> {
                        selectedClan = clan;
                        rebuildSelectionWidgets();
                    }
                )
                .m_252987_(left + 18 + (i % 2) * 138, top + 122 + (i / 2) * 24, 126, 20)
                .m_253136_()
            );
        }

        this.m_142416_(
            Button.m_253074_(
                Component.m_237113_("Begin"),
                button -> {
                    // Sends whatever is selected at the moment of the click.
                    ShinobiNetwork.CHANNEL.sendToServer(new ChooseIdentityPacket(selectedVillage, selectedClan));
                    this.f_96541_.m_91152_(null);
                }
            )
            .m_252987_(left + 105, top + 195, 100, 20)
            .m_253136_()
        );
    }

    private void rebuildSelectionWidgets() {
        // Calls m_169413_ first, then reruns m_7856_, which adds every button again from scratch.
        this.m_169413_();
        this.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The draw order is background, panel layers, labels, then super last, so the buttons
        // appear on top of the panel.
        this.m_280273_(graphics);

        int panelWidth = 310;
        int panelHeight = 230;
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;

        graphics.m_280509_(left, top, left + panelWidth, top + panelHeight, 0xFF191919);
        graphics.m_280509_(left + 3, top + 3, left + panelWidth - 3, top + panelHeight - 3, 0xFFC6C6C6);
        graphics.m_280509_(left + 8, top + 8, left + panelWidth - 8, top + 30, 0xFF6E6E6E);

        graphics.m_280137_(this.f_96547_, "Choose Your Shinobi Origin", this.f_96543_ / 2, top + 15, 0xFFFFFF);
        graphics.m_280056_(this.f_96547_, "Village", left + 18, top + 40, 0x303030, false);
        graphics.m_280056_(this.f_96547_, "Clan", left + 18, top + 110, 0x303030, false);
        // This line is read every frame, so the summary shows a new pick as soon as a button sets
        // the field.
        graphics.m_280056_(this.f_96547_, "Selected: " + selectedVillage + " Village / " + selectedClan + " Clan", left + 18, top + 176, 0x303030, false);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
