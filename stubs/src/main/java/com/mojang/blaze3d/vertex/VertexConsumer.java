// Stand-in for Minecraft 1.20.1: VertexConsumer, only the members the mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    default VertexConsumer m_252939_(Matrix3f arg0, float arg1, float arg2, float arg3) { return null; } // normal
    default VertexConsumer m_252986_(Matrix4f arg0, float arg1, float arg2, float arg3) { return null; } // vertex
    default VertexConsumer m_5601_(float arg0, float arg1, float arg2) { return null; } // normal
    default void m_5752_() { } // endVertex
    default VertexConsumer m_6122_(int arg0, int arg1, int arg2, int arg3) { return null; } // color
    default VertexConsumer m_7421_(float arg0, float arg1) { return null; } // uv
    default VertexConsumer m_85969_(int arg0) { return null; } // uv2
    default VertexConsumer m_86008_(int arg0) { return null; } // overlayCoords
}
