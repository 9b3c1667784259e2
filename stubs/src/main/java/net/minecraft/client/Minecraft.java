// Stand-in for Minecraft 1.20.1: Minecraft, the client singleton with its player, level, open screen, font and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

public class Minecraft {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static Minecraft instance;

    public Font f_91062_ = new Font(); // font
    public Options f_91066_ = new Options(); // options
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    private final Window window = new Window(GUI_WIDTH, GUI_HEIGHT);
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public static synchronized Minecraft m_91087_() { // getInstance
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** A fresh client (no player, level or screen) for a new boot of the host. */
    public static synchronized Minecraft reset() {
        instance = new Minecraft();
        return instance;
    }

    /** Closes the open screen, then opens the given one at the window's GUI size; null just closes. */
    public void m_91152_(Screen screen) { // setScreen
        Screen old = f_91080_;
        if (old != null && old != screen) old.removed();
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() { // getWindow
        return window;
    }

    /**
     * Always 0 in this stub; Minecraft returns the partial tick of the current frame.
     */
    public float m_91296_() { // getFrameTime
        return 0.0F;
    }

    public EntityModelSet m_167973_() { // getEntityModels
        return entityModels;
    }

    public BlockEntityRenderDispatcher m_167982_() { // getBlockEntityRenderDispatcher
        return blockEntityRenderDispatcher;
    }
}
