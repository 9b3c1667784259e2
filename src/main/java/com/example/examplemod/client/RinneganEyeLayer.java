/*
 * Draws one textured square on a player's head when that player's synced eye state is active with
 * the Rinnegan flag set, or, for the local player, when both local client flags are set. The
 * render method settles that flag first, then pushes a pose, moves it onto the head part's
 * transform and hands a buffer for the texture to drawEye, which writes the four vertices; every
 * push is popped.
 */
package com.example.examplemod.client;

import com.example.examplemod.ShinobiClientData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders Rinnegan on the player's model head when Rinnegan is awakened.
 * Uses the same eye drawing approach as SharinganEyeLayer (head group + explicit geometry).
 */
public class RinneganEyeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation RINNEGAN_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/item/rinnegan.png");

    public RinneganEyeLayer(PlayerRenderer renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        ShinobiClientData.SharinganState state = ShinobiClientData.getSharinganState(player.m_19879_());
        // A missing entry (null) or an inactive state counts as no Rinnegan here.
        boolean hasRinnegan = state != null && state.active() && state.rinnegan();

        // For local player, check local flags too
        if (!hasRinnegan && player.m_7578_()) {
            // Only reached when the synced state did not already grant it; both local flags must
            // be true, so the Rinnegan flag alone draws nothing.
            hasRinnegan = ShinobiClientData.sharinganActive && ShinobiClientData.rinnegan;
        }

        if (!hasRinnegan) return;

        poseStack.m_85836_();

        this.m_117386_().f_102808_.m_104299_(poseStack);

        // The eye below uses the same x and y as the x -0.12 eye in SharinganEyeLayer, but z
        // -0.262 and half-size 0.045 instead of -0.255 and 0.04.
        VertexConsumer vc = buffer.m_6299_(
                RenderType.m_110473_(RINNEGAN_TEXTURE));

        // Draw a single Rinnegan eye in front of the head.
        drawEye(poseStack, vc, -0.12f, -0.22f, -0.262f, 0.045f);

        poseStack.m_85849_();
    }

    /**
     * Pushes a pose, moves to (x, y, z) in head space and writes one square of half-size s as
     * corners (-s,s), (s,s), (s,-s), (-s,-s) with UVs 0 to 1, so the whole texture fills it; with
     * s = 0.045 the square is 0.09 wide.
     */
    private void drawEye(PoseStack poseStack, VertexConsumer vc,
                         float x, float y, float z, float s) {
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);

        // Opaque white colour leaves the texture untinted, and light is a fixed packed value
        // instead of the packedLight given to the render method.
        vc.m_252986_(poseStack.m_85850_().m_252922_(), -s,  s, 0).m_6122_(255,255,255,255).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(),  s,  s, 0).m_6122_(255,255,255,255).m_7421_(1,0).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(),  s, -s, 0).m_6122_(255,255,255,255).m_7421_(1,1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(), -s, -s, 0).m_6122_(255,255,255,255).m_7421_(0,1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();

        poseStack.m_85849_();
    }
}
