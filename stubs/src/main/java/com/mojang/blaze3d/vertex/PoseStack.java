// Stand-in for Minecraft 1.20.1: PoseStack, only the members the mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public void m_252781_(Quaternionf arg0) { } // mulPose
    public void m_252880_(float arg0, float arg1, float arg2) { } // translate
    public void m_85836_() { } // pushPose
    public void m_85841_(float arg0, float arg1, float arg2) { } // scale
    public void m_85849_() { } // popPose
    public PoseStack.Pose m_85850_() { return null; } // last

    public static final class Pose {
        public Matrix4f m_252922_() { return null; } // pose
        public Matrix3f m_252943_() { return null; } // normal
    }
}
