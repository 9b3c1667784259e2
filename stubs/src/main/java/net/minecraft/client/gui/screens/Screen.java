// Stand-in for Minecraft 1.20.1: Screen, only the members the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen implements GuiEventListener {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }
    public Minecraft f_96541_; // minecraft
    public int f_96543_; // width
    public int f_96544_; // height
    public Font f_96547_; // font
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) { return widget; }
    public void m_169413_() { } // clearWidgets
    public void m_280273_(GuiGraphics arg0) { } // renderBackground
    public boolean m_6913_() { return false; } // shouldCloseOnEsc
    public boolean m_7043_() { return false; } // isPauseScreen
    protected void m_7856_() { } // init
    public void m_88315_(GuiGraphics arg0, int arg1, int arg2, float arg3) { } // render
}
