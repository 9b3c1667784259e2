// Stand-in for Minecraft 1.20.1: BlockEntityRenderDispatcher, handed to custom item renderers (holds nothing here).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
