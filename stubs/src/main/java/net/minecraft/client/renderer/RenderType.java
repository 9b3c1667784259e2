// Stand-in for Minecraft 1.20.1: RenderType, only the members the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public static RenderType m_110473_(ResourceLocation arg0) { return null; } // entityTranslucent
    public static RenderType m_110504_() { return null; } // lines
}
