/*
 * Draws the item as coloured boxes rather than a baked model: a spinning core of three boxes and
 * two nested sets of four blades, each blade made of five boxes. m_108829_ centres, scales, tilts
 * and spins the pose, then renderCore and renderBladeSet add further transforms and call
 * renderBox. renderBox emits six quads through face and addVertex using whatever pose is current.
 * Every transform sits inside a matched m_85836_ and m_85849_ pair, so the caller's PoseStack ends
 * as it began.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RasenshurikenItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * face maps the full 0 to 1 UV range onto every quad, so each box face shows this whole image
     * combined with the vertex colour.
     */
    private static final ResourceLocation RASENSHURIKEN_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "shinobilegacy",
            "textures/naruto-wind-style-rasen-shuriken/assets/minecraft/textures/entity/trident.png");

    /**
     * Both superclass arguments come from the Minecraft singleton, so this can only run once the
     * client exists.
     */
    public RasenshurikenItemRenderer() {
        this(Minecraft.m_91087_().m_167982_());
    }

    private RasenshurikenItemRenderer(BlockEntityRenderDispatcher dispatcher) {
        super(dispatcher, Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With no level loaded the time is 0, so the spin depends only on partialTick.
        long gameTime = minecraft.f_91073_ == null ? 0L : minecraft.f_91073_.m_46467_();
        float partialTick = minecraft.m_91296_();
        // 28 degrees per tick, a full turn about every 12.9 ticks.
        float spin = (gameTime + partialTick) * 28.0F;

        poseStack.m_85836_();
        // Moves to the middle of the unit item space so the scaling and rotations below pivot
        // around that point.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);

        // GUI and GROUND get a smaller scale and shallower tilt (1.35, 24 degrees) than every
        // other display context (1.55, 58 degrees).
        if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.GROUND) {
            poseStack.m_85841_(1.35F, 1.35F, 1.35F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(24.0F));
        } else {
            poseStack.m_85841_(1.55F, 1.55F, 1.55F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(58.0F));
        }

        // The spin is applied after the tilt, so the shape turns about its own local axis inside
        // the tilted frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(RASENSHURIKEN_TEXTURE));
        // Always render at least at full brightness
        int brightLight = Math.max(packedLight, 0xF000F0);

        renderCore(poseStack, vertexConsumer, brightLight);
        // The outer set is full size with alpha scale 0.90 and the inner set is 0.62 size with
        // 0.42, so blade alphas are 207 and 96 and fin alphas are 171 and 79.
        renderBladeSet(poseStack, vertexConsumer, brightLight, 1.0F, 0.90F);
        renderBladeSet(poseStack, vertexConsumer, brightLight, 0.62F, 0.42F);

        // Matches the push before the translate, returning the pose to the caller's state.
        poseStack.m_85849_();
    }

    /**
     * One box is wider in x and y, a second is longer in z, and a third is turned 45 degrees about
     * f_252403_ inside its own pair so that rotation does not reach the blades.
     */
    private static void renderCore(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight) {
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.28F, -0.28F, -0.16F, 0.28F, 0.28F, 0.16F, 210, 245, 255, 235);
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.18F, -0.18F, -0.26F, 0.18F, 0.18F, 0.26F, 240, 255, 255, 245);

        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45.0F));
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.22F, -0.22F, -0.12F, 0.22F, 0.22F, 0.12F, 160, 225, 255, 210);
        poseStack.m_85849_();
    }

    private static void renderBladeSet(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                                       float scale, float alphaScale) {
        // The outer pair holds the scale, so it covers all four blades and ends with the set.
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        for (int i = 0; i < 4; i++) {
            poseStack.m_85836_();
            // Each blade gets a fresh pair, so the rotations are absolute 0, 90, 180 and 270
            // degrees rather than accumulating.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(i * 90.0F));
            renderBlade(poseStack, vertexConsumer, packedLight, alphaScale);
            poseStack.m_85849_();
        }
        poseStack.m_85849_();
    }

    private static void renderBlade(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                                    float alphaScale) {
        // 230 is scaled and truncated; alphaScale above about 1.1 would push this past 255.
        int alpha = (int) (230.0F * alphaScale);

        // Three boxes stack outward along y from 0.18 to 1.10, overlapping at 0.50 to 0.58 and
        // 0.82 to 0.88, and each is thinner in z than the last.
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.12F, 0.18F, -0.07F, 0.12F, 0.58F, 0.07F, 190, 238, 255, alpha);
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.18F, 0.50F, -0.055F, 0.18F, 0.88F, 0.055F, 145, 220, 255, alpha);
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.09F, 0.82F, -0.045F, 0.09F, 1.10F, 0.045F, 235, 255, 255, alpha);

        // Two mirrored fins at x plus and minus 0.16, y 0.62, tilted by -22 and 22 degrees; each
        // has its own pair so one fin's translate and tilt do not carry over to the other.
        poseStack.m_85836_();
        poseStack.m_252880_(0.16F, 0.62F, 0.0F);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(-22.0F));
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.05F, -0.08F, -0.04F, 0.05F, 0.35F, 0.04F, 115, 205, 255,
                (int) (190.0F * alphaScale));
        poseStack.m_85849_();

        poseStack.m_85836_();
        poseStack.m_252880_(-0.16F, 0.62F, 0.0F);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(22.0F));
        renderBox(poseStack, vertexConsumer, packedLight,
                -0.05F, -0.08F, -0.04F, 0.05F, 0.35F, 0.04F, 115, 205, 255,
                (int) (190.0F * alphaScale));
        poseStack.m_85849_();
    }

    private static void renderBox(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                                  float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
                                  int red, int green, int blue, int alpha) {
        // The pose and normal matrices are read once, so all six faces use the transform current
        // when renderBox is called.
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        // Each face lists its four corners counter-clockwise as seen from outside, along the
        // normal passed after the twelve coordinates; a new face should keep that order.
        face(vertexConsumer, matrix, normal,
                minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ, minX, maxY, maxZ,
                0, 0, 1, packedLight, red, green, blue, alpha);
        face(vertexConsumer, matrix, normal,
                maxX, minY, minZ, minX, minY, minZ, minX, maxY, minZ, maxX, maxY, minZ,
                0, 0, -1, packedLight, red, green, blue, alpha);
        face(vertexConsumer, matrix, normal,
                minX, maxY, maxZ, maxX, maxY, maxZ, maxX, maxY, minZ, minX, maxY, minZ,
                0, 1, 0, packedLight, red, green, blue, alpha);
        face(vertexConsumer, matrix, normal,
                minX, minY, minZ, maxX, minY, minZ, maxX, minY, maxZ, minX, minY, maxZ,
                0, -1, 0, packedLight, red, green, blue, alpha);
        face(vertexConsumer, matrix, normal,
                maxX, minY, maxZ, maxX, minY, minZ, maxX, maxY, minZ, maxX, maxY, maxZ,
                1, 0, 0, packedLight, red, green, blue, alpha);
        face(vertexConsumer, matrix, normal,
                minX, minY, minZ, minX, minY, maxZ, minX, maxY, maxZ, minX, maxY, minZ,
                -1, 0, 0, packedLight, red, green, blue, alpha);
    }

    private static void face(VertexConsumer vertexConsumer, Matrix4f matrix, Matrix3f normal,
                             float x1, float y1, float z1, float x2, float y2, float z2,
                             float x3, float y3, float z3, float x4, float y4, float z4,
                             float normalX, float normalY, float normalZ,
                             int packedLight, int red, int green, int blue, int alpha) {
        // UVs (0,1), (1,1), (1,0) and (0,0) stretch the whole texture across the face, with v=1 on
        // the first two corners.
        addVertex(vertexConsumer, matrix, normal, x1, y1, z1, 0.0F, 1.0F, normalX, normalY, normalZ,
                packedLight, red, green, blue, alpha);
        addVertex(vertexConsumer, matrix, normal, x2, y2, z2, 1.0F, 1.0F, normalX, normalY, normalZ,
                packedLight, red, green, blue, alpha);
        addVertex(vertexConsumer, matrix, normal, x3, y3, z3, 1.0F, 0.0F, normalX, normalY, normalZ,
                packedLight, red, green, blue, alpha);
        addVertex(vertexConsumer, matrix, normal, x4, y4, z4, 0.0F, 0.0F, normalX, normalY, normalZ,
                packedLight, red, green, blue, alpha);
    }

    private static void addVertex(VertexConsumer vertexConsumer, Matrix4f matrix, Matrix3f normal,
                                  float x, float y, float z, float u, float v, float normalX,
                                  float normalY, float normalZ, int packedLight, int red, int green,
                                  int blue, int alpha) {
        // Attributes are passed in a fixed chain: position through matrix, colour, UV, the
        // OverlayTexture constant, packedLight, then the normal through the normal matrix, before
        // the final m_5752_ call.
        vertexConsumer.m_252986_(matrix, x, y, z)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, normalX, normalY, normalZ)
                .m_5752_();
    }
}
