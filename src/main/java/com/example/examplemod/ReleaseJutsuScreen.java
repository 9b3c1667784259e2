/*
 * Shows a scrollable panel listing every jutsu that JutsuData returns for one release, with one
 * button per jutsu that asks the server to learn it into ShinobiClientData.selectedJutsuSlot.
 * m_7856_ computes the panel and list bounds, clamps the scroll offset and creates the buttons.
 * The mouse-scroll handler changes scrollOffset and repositions the buttons. The render method
 * draws the panel, a scrollbar and a detail tooltip for the hovered jutsu. The jutsus array and
 * the jutsuButtons list share indexes, so the row geometry (25-pixel pitch, 20-pixel buttons) must
 * stay the same in updateJutsuButtonPositions, getContentHeight and the hover test.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ReleaseJutsuScreen extends Screen {
    private final String release;
    private final List<Button> jutsuButtons = new ArrayList<>();
    /**
     * Starts as an empty array rather than null, so the length reads in getContentHeight and the
     * render loop never see null.
     */
    private JutsuData.Jutsu[] jutsus = new JutsuData.Jutsu[0];

    /**
     * Pixels the list is scrolled down by; m_7856_ and the scroll handler keep it between 0 and
     * getMaxScroll().
     */
    private int scrollOffset = 0;
    private int panelLeft;
    private int panelTop;
    private int panelWidth;
    private int panelHeight;
    /**
     * listTop and listBottom bound the visible button area; a row is shown only when it lies fully
     * between them.
     */
    private int listTop;
    private int listBottom;

    public ReleaseJutsuScreen(String release) {
        super(Component.m_237113_(release + " Jutsus"));
        this.release = release;
    }

    @Override
    protected void m_7856_() {
        // Cleared first so a rebuild does not keep buttons from an earlier build alongside the new
        // ones.
        this.jutsuButtons.clear();
        this.jutsus = JutsuData.getJutsusForRelease(this.release);

        // The panel is at most 340 by 220 and shrinks to leave a 12-pixel margin on each side when
        // f_96543_ or f_96544_ is smaller, then it is centered.
        panelWidth = Math.min(340, this.f_96543_ - 24);
        panelHeight = Math.min(220, this.f_96544_ - 24);
        panelLeft = (this.f_96543_ - panelWidth) / 2;
        panelTop = (this.f_96544_ - panelHeight) / 2;
        // With the full 220-pixel height the list area is 220 - 38 - 34 = 148 pixels tall, leaving
        // room for the title bar above and the Back button below.
        listTop = panelTop + 38;
        listBottom = panelTop + panelHeight - 34;

        // Must run after listTop and listBottom are set, since getMaxScroll depends on them;
        // otherwise a rebuild with a smaller jutsu list could leave the offset past the end.
        this.scrollOffset = Math.min(this.scrollOffset, this.getMaxScroll());

        for (JutsuData.Jutsu jutsu : this.jutsus) {
            // The lambda reads selectedJutsuSlot when the button is pressed, not when it is built,
            // so the slot chosen at click time is sent with the jutsu id. Every button starts at
            // listTop and is moved later.
            Button button = Button.m_253074_(Component.m_237113_(jutsu.rank() + "  " + jutsu.name()), pressed ->
                    ShinobiNetwork.CHANNEL.sendToServer(new LearnJutsuPacket(jutsu.id(), ShinobiClientData.selectedJutsuSlot))
            ).m_252987_(panelLeft + 15, listTop, panelWidth - 30, 20).m_253136_();
            this.jutsuButtons.add(button);
            this.m_142416_(button);
        }

        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), pressed -> this.f_96541_.m_91152_(new JutsuMenuScreen()))
                .m_252987_(panelLeft + (panelWidth - 80) / 2, panelTop + panelHeight - 26, 80, 20).m_253136_());

        // Places and hides the rows only after all buttons exist, using the clamped offset.
        updateJutsuButtonPositions();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        JutsuMenuScreen.drawMinecraftPanel(graphics, panelLeft, panelTop, panelWidth, panelHeight);
        graphics.m_280509_(panelLeft + 8, panelTop + 8, panelLeft + panelWidth - 8, panelTop + 25, 0xFF8B8B8B);
        graphics.m_280137_(this.f_96547_, this.release + " Release Jutsus", this.f_96543_ / 2, panelTop + 13, 0xFFFFFF);
        graphics.m_280509_(panelLeft + 8, listBottom + 4, panelLeft + panelWidth - 8, listBottom + 5, 0xFF777777);

        // Example with 8 jutsus and a 148-pixel track: content is 195, max scroll is 47, the knob
        // is 148*148/195 = 112 pixels, and at offset 47 it sits 36 pixels below listTop.
        if (this.getMaxScroll() > 0) {
            int x = panelLeft + panelWidth - 11;
            int trackHeight = listBottom - listTop;
            int knobHeight = Math.max(18, trackHeight * trackHeight / this.getContentHeight());
            int knobY = listTop + (trackHeight - knobHeight) * this.scrollOffset / this.getMaxScroll();
            graphics.m_280509_(x, listTop, x + 3, listBottom, 0xFF777777);
            graphics.m_280509_(x - 1, knobY, x + 4, knobY + knobHeight, 0xFFFFFFFF);
        }

        // The panel and scrollbar are drawn before this call and the tooltip after it, so the
        // tooltip is drawn last.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        int buttonX = panelLeft + 15;
        int buttonW = panelWidth - 30;
        int buttonH = 20;

        for (int index = 0; index < this.jutsus.length; index++) {
            JutsuData.Jutsu jutsu = this.jutsus[index];
            // Same row formula as updateJutsuButtonPositions; the bounds test keeps tooltips off
            // rows that are hidden because they are clipped.
            int buttonY = listTop + index * 25 - scrollOffset;

            if (mouseX >= buttonX && mouseX <= buttonX + buttonW && mouseY >= buttonY && mouseY <= buttonY + buttonH && buttonY >= listTop && buttonY + buttonH <= listBottom) {
                    graphics.m_280677_(this.f_96547_, List.of(
                            Component.m_237113_(jutsu.name()),
                            Component.m_237113_("Rank: " + jutsu.rank()),
                            Component.m_237113_("Release: " + jutsu.release()),
                            Component.m_237113_("Element: " + jutsu.element()),
                            Component.m_237113_("Type: " + jutsu.type()),
                            Component.m_237113_("Chakra Cost: " + jutsu.chakraCost()),
                            Component.m_237113_("Damage: " + jutsu.damage() + " (" + (jutsu.damage() / 2) + " hearts)"),
                            Component.m_237113_("Required Level: " + jutsu.requiredLevel()),
                            Component.m_237113_("Required " + jutsu.release() + " Skill: " + jutsu.requiredReleaseSkill()),
                            Component.m_237113_(getRequirementText(jutsu)),
                            Component.m_237113_(getMangekyoRequirementText(jutsu)),
                            Component.m_237113_("Description:"),
                            Component.m_237113_(jutsu.description())
                    ), Optional.empty(), mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int maxScroll = this.getMaxScroll();
        // With nothing to scroll, the event goes to the superclass unchanged.
        if (maxScroll <= 0) {
            return super.m_6050_(mouseX, mouseY, delta);
        }

        // Each scroll unit moves 18 pixels against the sign of delta, clamped to 0..maxScroll;
        // e.g. offset 10 with delta 1 gives max(0, -8) = 0.
        this.scrollOffset = Math.max(0, Math.min(maxScroll, this.scrollOffset - (int) (delta * 18.0)));
        this.updateJutsuButtonPositions();
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private void updateJutsuButtonPositions() {
        for (int index = 0; index < this.jutsuButtons.size(); index++) {
            Button button = this.jutsuButtons.get(index);
            int y = listTop + index * 25 - scrollOffset;
            button.m_253211_(y);
            // A row partly outside the list area is hidden and has f_93623_ cleared as well.
            // Example: offset 30 puts row 1 at listTop - 5, so it is hidden.
            button.f_93624_ = y >= listTop && y + button.m_93694_() <= listBottom;
            button.f_93623_ = button.f_93624_;
        }
    }

    private int getContentHeight() {
        // Height from the top of the first row to the bottom of the last: 25 pixels per gap plus
        // one 20-pixel button, so 5 jutsus give 4*25+20 = 120 and none give 0.
        return this.jutsus.length == 0 ? 0 : (this.jutsus.length - 1) * 25 + 20;
    }

    private int getMaxScroll() {
        // Never negative; 120 pixels of content in a 148-pixel list gives 0, meaning no scrolling.
        return Math.max(0, this.getContentHeight() - (listBottom - listTop));
    }

    private static String getRequirementText(JutsuData.Jutsu jutsu) {
        // The two one-eye ids are checked before the eternal id and before the two-eye default, so
        // their text wins.
        if (jutsu.release().equals("Sharingan")) {
            if (isOneEyeSharinganJutsu(jutsu)) {
                return "Condition: Level " + jutsu.requiredLevel() + " + One Mangekyo Sharingan eye";
            }

            if (jutsu.id().equals("eternal_susanoo_catastrophe")) {
                return "Condition: Level " + jutsu.requiredLevel() + " + Eternal Mangekyo Sharingan";
            }

            return "Condition: Level " + jutsu.requiredLevel() + " + Two Sharingan eyes";
        }

        if (jutsu.release().equals("Summoning")) {
            return "Condition: Level " + jutsu.requiredLevel() + " + Eternal Mangekyo Sharingan";
        }

        if (jutsu.release().equals("Rinnegan")) {
            return "Condition: Level " + jutsu.requiredLevel() + " + Rinnegan";
        }

        // Any other release falls back to a nature requirement named after the release string
        // itself.
        return "Condition: Level " + jutsu.requiredLevel() + " + " + jutsu.release() + " Nature";
    }

    private static String getMangekyoRequirementText(JutsuData.Jutsu jutsu) {
        if (!jutsu.release().equals("Sharingan")) {
            return "Mangekyo: None";
        }

        // The empty check comes before the id check, so eternal_susanoo_catastrophe shows
        // "Eternal" only when its requiredMangekyo is non-empty.
        if (jutsu.requiredMangekyo().isEmpty()) {
            return "Mangekyo: Any";
        }

        if (jutsu.id().equals("eternal_susanoo_catastrophe")) {
            return "Mangekyo: Eternal";
        }

        return "Mangekyo: " + jutsu.requiredMangekyo();
    }

    private static boolean isOneEyeSharinganJutsu(JutsuData.Jutsu jutsu) {
        return jutsu.id().equals("kamui_rift") || jutsu.id().equals("blaze_release_kagutsuchi");
    }
}
