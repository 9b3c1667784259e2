// Stand-in for Minecraft 1.20.1: GuiGraphics, only the members the mod calls.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class GuiGraphics {
    public int m_280056_(Font arg0, String arg1, int arg2, int arg3, int arg4, boolean arg5) { return 0; } // drawString
    public void m_280137_(Font arg0, String arg1, int arg2, int arg3, int arg4) { } // drawCenteredString
    public void m_280163_(ResourceLocation arg0, int arg1, int arg2, float arg3, float arg4, int arg5, int arg6, int arg7, int arg8) { } // blit
    public void m_280509_(int arg0, int arg1, int arg2, int arg3, int arg4) { } // fill
    public void m_280677_(Font arg0, List<Component> arg1, Optional<TooltipComponent> arg2, int arg3, int arg4) { } // renderTooltip
}
