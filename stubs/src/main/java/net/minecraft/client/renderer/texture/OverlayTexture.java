// Stand-in for Minecraft 1.20.1: OverlayTexture, only the members the mod calls.
package net.minecraft.client.renderer.texture;



public class OverlayTexture {
    public static int f_118083_; // NO_OVERLAY
}
