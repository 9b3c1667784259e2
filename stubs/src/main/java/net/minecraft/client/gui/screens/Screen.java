// Stand-in for Minecraft 1.20.1: Screen, a GUI screen with its renderable widgets, drawn and clicked by the host.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component title;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    public Minecraft f_96541_; // minecraft
    public int f_96543_; // width
    public int f_96544_; // height
    public Font f_96547_; // font

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Opens the screen at the given GUI size: as vanilla, sets minecraft, font and size, clears the widgets and calls init(). */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    /** Called when the screen is closed or replaced. */
    public void removed() {
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public void m_169413_() { // clearWidgets
        renderables.clear();
        children.clear();
    }

    /** The widgets added, in order (what the host clicks by label). */
    public List<AbstractWidget> widgets() {
        List<AbstractWidget> widgets = new ArrayList<>();
        for (GuiEventListener child : children) {
            if (child instanceof AbstractWidget widget) widgets.add(widget);
        }
        return widgets;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        for (Renderable renderable : List.copyOf(renderables)) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * A flat fill in this stub; Minecraft draws a dark gradient over a world and a dirt background
     * without one.
     */
    public void m_280273_(GuiGraphics graphics) { // renderBackground
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    /** As vanilla: Escape closes the screen where it allows. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { // keyPressed
        if (keyCode != GLFW.GLFW_KEY_ESCAPE || !m_6913_()) return false;
        f_96541_.m_91152_(null);
        return true;
    }

    public boolean m_7043_() { // isPauseScreen
        return true;
    }

    /** Presses the first widget under the mouse that takes the click (visible and active), as vanilla. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /** Forwards the scroll to the widget under the mouse, as vanilla. */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) { // mouseScrolled
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.isMouseOver(mouseX, mouseY)) return child.m_6050_(mouseX, mouseY, delta);
        }
        return false;
    }
}
