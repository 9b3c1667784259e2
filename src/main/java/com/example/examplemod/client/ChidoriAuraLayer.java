/*
 * Adds a player render layer that draws three Chidori bursts while ChidoriItem reports the effect
 * active for that player: two smaller ones at fixed offsets and a main one attached to the arm on
 * the player's main-hand side. Each burst's animation time is the player's tick count plus the
 * partial tick, with small phase offsets so the bursts do not pulse in step.
 */
package com.example.examplemod.client;

import com.example.examplemod.ChidoriItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;

public class ChidoriAuraLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public ChidoriAuraLayer(PlayerRenderer renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Players without an active Chidori get nothing drawn by this layer.
        if (!ChidoriItem.isActiveFor(player)) return;

        poseStack.m_85836_();

        // Each small burst sits between its own paired poseStack calls, so its offset does not
        // carry over to the next burst.
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.96F, 0.0F);
        // Time offset +3, radius 0.20, intensity 0.90; the lower burst at 0.62 uses +8, 0.14 and
        // 0.60, so it is smaller and dimmer.
        ChidoriRenderHelper.renderChidoriBurst(poseStack, buffer, packedLight, player.f_19797_ + partialTicks + 3.0F, 0.20F, 0.90F);
        poseStack.m_85849_();

        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.62F, 0.0F);
        ChidoriRenderHelper.renderChidoriBurst(poseStack, buffer, packedLight, player.f_19797_ + partialTicks + 8.0F, 0.14F, 0.60F);
        poseStack.m_85849_();

        // Attach the main burst to the player's main hand
        if (player.m_5737_() == HumanoidArm.RIGHT) {
            this.m_117386_().f_102811_.m_104299_(poseStack);
            poseStack.m_252880_(0.055F, 0.44F, -0.12F);
        } else {
            this.m_117386_().f_102812_.m_104299_(poseStack);
            poseStack.m_252880_(-0.055F, 0.44F, -0.12F);
        }

        // Main burst with no time offset, radius 0.34 and intensity 1.45, larger than both side
        // bursts.
        ChidoriRenderHelper.renderChidoriBurst(poseStack, buffer, packedLight, player.f_19797_ + partialTicks, 0.34F, 1.45F);

        poseStack.m_85849_();
    }
}
