/*
 * Replaces the current screen with a new ShinobiIdentitySelectionScreen. The class is restricted
 * to the client distribution.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientScreenHandlers {
    public static void openIdentitySelection() {
        Minecraft.m_91087_().m_91152_(new ShinobiIdentitySelectionScreen());
    }
}
