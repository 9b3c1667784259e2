// Stand-in for Minecraft 1.20.1: Minecraft, only the members the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

public class Minecraft {
    public Font f_91062_; // font
    public Options f_91066_; // options
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    public EntityModelSet m_167973_() { return null; } // getEntityModels
    public BlockEntityRenderDispatcher m_167982_() { return null; } // getBlockEntityRenderDispatcher
    public static Minecraft m_91087_() { return null; } // getInstance
    public void m_91152_(Screen arg0) { } // setScreen
    public Window m_91268_() { return null; } // getWindow
    public float m_91296_() { return 0.0F; } // getFrameTime
}
