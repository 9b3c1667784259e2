// Stand-in for Minecraft 1.20.1: ModelPart, a model part with its pivot and rotation.
package net.minecraft.client.model.geom;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        // Throws IllegalArgumentException here, where Minecraft throws NoSuchElementException.
        if (child == null) throw new IllegalArgumentException("No child with name: " + name);
        return child;
    }

    public void m_104299_(PoseStack poseStack) { // translateAndRotate
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) {
            poseStack.m_252781_(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
    }
}
