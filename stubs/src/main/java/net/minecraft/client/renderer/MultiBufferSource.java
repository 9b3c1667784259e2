// Stand-in for Minecraft 1.20.1: MultiBufferSource, only the members the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    default VertexConsumer m_6299_(RenderType arg0) { return null; } // getBuffer
}
