// Stand-in for Minecraft 1.20.1: PoseStack, a stack of model matrices (JOML) with their normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<PoseStack.Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new PoseStack.Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_252880_(float x, float y, float z) { // translate
        poses.getLast().pose.translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        PoseStack.Pose pose = poses.getLast();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) pose.normal.scale(-1.0F);
            return;
        }
        float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
        float cube = (float) Math.cbrt(ix * iy * iz);
        pose.normal.scale(cube * ix, cube * iy, cube * iz);
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        PoseStack.Pose pose = poses.getLast();
        pose.pose.rotate(rotation);
        pose.normal.rotate(rotation);
    }

    public void m_85836_() { // pushPose
        PoseStack.Pose top = poses.getLast();
        poses.addLast(new PoseStack.Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void m_85849_() { // popPose
        // Popping the base pose throws here. Minecraft's popPose only removes the last pose, so
        // there an extra pop fails later, at the next use of the empty stack.
        if (poses.size() == 1) throw new IllegalStateException("PoseStack underflow: pop without push");
        poses.removeLast();
    }

    public PoseStack.Pose m_85850_() { // last
        return poses.getLast();
    }

    /** True when every push has been popped again. */
    public boolean clear() {
        return poses.size() == 1;
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() { // pose
            return pose;
        }

        public Matrix3f m_252943_() { // normal
            return normal;
        }
    }
}
