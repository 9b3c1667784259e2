// Stand-in for Minecraft 1.20.1: BlockEntityRenderDispatcher, only the members the mod calls.
package net.minecraft.client.renderer.blockentity;



public class BlockEntityRenderDispatcher {
}
