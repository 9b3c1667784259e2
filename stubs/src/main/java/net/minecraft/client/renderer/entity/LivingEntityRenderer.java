// Stand-in for Minecraft 1.20.1: LivingEntityRenderer, draws the model (recorded as one textured box) and its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected final M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.model = model;
    }

    @Override
    public M getModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    public final boolean m_115326_(RenderLayer layer) { // addLayer
        return layers.add(layer);
    }

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(m_5478_(entity)));
        float w = entity.getBbWidth() / 2;
        // The model is recorded as its bounding quad, not rasterised.
        recordQuad(consumer, poseStack, packedLight, -w, 0, w, entity.m_20206_());
        // Layers draw in model space, as vanilla: turned to the body yaw, flipped upside down, origin at the neck.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        // Limb swing, its amount, head yaw and head pitch are always 0 here; Minecraft passes the
        // entity's own.
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, 0, 0);
        }
        poseStack.m_85849_();
    }

    /** Records one full-white textured quad from (x0, y0) to (x1, y1) in the pose's z = 0 plane. */
    public static void recordQuad(VertexConsumer consumer, PoseStack poseStack, int packedLight, float x0, float y0, float x1, float y1) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        float[][] corners = {{x0, y0, 0, 1}, {x1, y0, 1, 1}, {x1, y1, 1, 0}, {x0, y1, 0, 0}};
        for (float[] c : corners) {
            consumer.m_252986_(pose, c[0], c[1], 0).m_6122_(255, 255, 255, 255).m_7421_(c[2], c[3]).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight).m_5601_(0, 0, 1).m_5752_();
        }
    }

    public List<RenderLayer<T, M>> layers() {
        return layers;
    }
}
