// Stand-in for Minecraft 1.20.1: Window, only the members the mod calls.
package com.mojang.blaze3d.platform;



public class Window {
    public int m_85445_() { return 0; } // getGuiScaledWidth
    public int m_85446_() { return 0; } // getGuiScaledHeight
}
