// Stand-in for Minecraft 1.20.1: VertexConsumer, takes vertices one attribute at a time (recorded, not rasterised).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex

    VertexConsumer m_6122_(int red, int green, int blue, int alpha); // color

    VertexConsumer m_7421_(float u, float v); // uv

    VertexConsumer m_86008_(int packedOverlay); // overlayCoords

    VertexConsumer m_85969_(int packedLight); // uv2

    VertexConsumer m_5601_(float x, float y, float z); // normal

    void m_5752_(); // endVertex

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { // vertex
        Vector4f position = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return m_5483_(position.x(), position.y(), position.z());
    }

    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) { // normal
        Vector3f normal = matrix.transform(new Vector3f(x, y, z));
        return m_5601_(normal.x(), normal.y(), normal.z());
    }
}
