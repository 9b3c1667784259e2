// Stand-in for Minecraft 1.20.1: GuiEventListener, only the members the mod calls.
package net.minecraft.client.gui.components.events;



public interface GuiEventListener {
    default boolean m_6050_(double arg0, double arg1, double arg2) { return false; } // mouseScrolled
}
