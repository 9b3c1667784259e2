/*
 * Draws eye texture squares on a player's head whenever that player's synced eye state is active.
 * The render method picks one of three layouts: a Rinnegan eye beside a Sharingan eye, a single
 * Sharingan eye when the state is transplanted, or two Sharingan eyes. getSharinganTexture chooses
 * the Sharingan image from the state, and drawEye writes each square relative to the head part's
 * pose, which the render method pushes before drawing and pops after.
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
 * Renders Sharingan eye pixels for any player whose Sharingan is active.
 *
 * Renders a Sharingan overlay over the player's face area.
 * Draws a small pixel quad on the face in front of the player's head.
 */
public class SharinganEyeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation THREE_TOMOE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/sharingan_eyes.png");
    private static final ResourceLocation ITACHI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/sharingan-itachi.png");
    private static final ResourceLocation SASUKE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/sharingan-sasuke.png");
    private static final ResourceLocation SHISUI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/shisuis-mangekyo-sharingan.png");
    private static final ResourceLocation MADARA_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/sharingan-de-madara.png");
    private static final ResourceLocation ETERNAL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/eternal_mangekyo_sharingan.png");
    private static final ResourceLocation RINNEGAN_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/item/rinnegan.png");

    public SharinganEyeLayer(PlayerRenderer renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        ShinobiClientData.SharinganState state = ShinobiClientData.getSharinganState(player.m_19879_());
        // Unlike RinneganEyeLayer, local flags cannot turn anything on here: without an active
        // synced state nothing is drawn, and the local Rinnegan flag only changes the layout once
        // the state is active.
        if (state == null || !state.active()) return;

        // The local player also counts its local Rinnegan flag.
        boolean hasRinnegan = state.rinnegan()
                || (player.m_7578_() && ShinobiClientData.rinnegan);

        poseStack.m_85836_();

        // Follow the head part's pose.
        this.m_117386_().f_102808_.m_104299_(poseStack);

        // Half-size of each eye quad
        float size = 0.04f;

        // Rinnegan is tested first, so a transplanted state that also has Rinnegan still gets both
        // eyes.
        if (hasRinnegan) {
            // One Rinnegan eye and one Sharingan eye.
            // Asking for the next buffer ends this one's batch: draw each eye before it.
            VertexConsumer rinnegan = buffer.m_6299_(
                    RenderType.m_110473_(RINNEGAN_TEXTURE));
            // The eye at x -0.12 gets the Rinnegan; the eye at x 0.12 gets the chosen Sharingan
            // image.
            drawEye(poseStack, rinnegan, -0.12f, -0.22f, -0.255f, size);
            VertexConsumer sharingan = buffer.m_6299_(
                    RenderType.m_110473_(getSharinganTexture(state)));
            drawEye(poseStack, sharingan, 0.12f, -0.22f, -0.255f, size);
        } else if (state.transplanted()) {
            VertexConsumer vc = buffer.m_6299_(
                    RenderType.m_110473_(getSharinganTexture(state)));
            drawEye(poseStack, vc, -0.12f, -0.22f, -0.255f, size);
        } else {
            VertexConsumer vc = buffer.m_6299_(
                    RenderType.m_110473_(getSharinganTexture(state)));
            drawEye(poseStack, vc, -0.12f, -0.22f, -0.255f, size);
            // Both eyes share one buffer because they use the same texture, adding two squares of
            // four vertices each.
            drawEye(poseStack, vc,  0.12f, -0.22f, -0.255f, size);
        }

        poseStack.m_85849_();
    }

    /**
     * The eternal flag wins over any mangekyo type. Otherwise the type string must match exactly
     * and case-sensitively, so "itachi" falls to the three-tomoe default; mangekyoType must not be
     * null here, since a switch on a null String throws NullPointerException.
     */
    private static ResourceLocation getSharinganTexture(ShinobiClientData.SharinganState state) {
        if (state.eternal()) {
            return ETERNAL_TEXTURE;
        }
        return switch (state.mangekyoType()) {
            case "Itachi" -> ITACHI_TEXTURE;
            case "Sasuke" -> SASUKE_TEXTURE;
            case "Shisui" -> SHISUI_TEXTURE;
            case "Madara" -> MADARA_TEXTURE;
            default -> THREE_TOMOE_TEXTURE;
        };
    }

    /**
     * Pushes a pose, moves to (x, y, z) in head space and writes one square of half-size s as
     * corners (-s,s), (s,s), (s,-s), (-s,-s) with UVs 0 to 1; for the eye at x -0.12 with s = 0.04
     * it spans x -0.16 to -0.08.
     */
    private void drawEye(PoseStack poseStack, VertexConsumer vc,
                         float x, float y, float z, float s) {
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);

        // Opaque white colour leaves the texture untinted; light is a fixed packed value rather
        // than the packedLight passed in, and the normal points along -z.
        vc.m_252986_(poseStack.m_85850_().m_252922_(), -s,  s, 0).m_6122_(255,255,255,255).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(),  s,  s, 0).m_6122_(255,255,255,255).m_7421_(1,0).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(),  s, -s, 0).m_6122_(255,255,255,255).m_7421_(1,1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();
        vc.m_252986_(poseStack.m_85850_().m_252922_(), -s, -s, 0).m_6122_(255,255,255,255).m_7421_(0,1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0,0,-1).m_5752_();

        // Matches the push in drawEye so the next eye starts from the head pose again.
        poseStack.m_85849_();
    }
}
