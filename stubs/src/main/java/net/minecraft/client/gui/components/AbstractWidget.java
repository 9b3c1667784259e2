// Stand-in for Minecraft 1.20.1: AbstractWidget, only the members the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractWidget implements GuiEventListener, Renderable, NarratableEntry {
    public boolean f_93623_; // active
    public boolean f_93624_; // visible
    public void m_253211_(int arg0) { } // setY
    public int m_93694_() { return 0; } // getHeight
}
