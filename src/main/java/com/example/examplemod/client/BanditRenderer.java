/*
 * Draws bandit entities with the standard humanoid mob renderer, using a humanoid model built from
 * a baked model layer and one fixed texture.
 */
package com.example.examplemod.client;

import com.example.examplemod.BanditEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BanditRenderer extends HumanoidMobRenderer<BanditEntity, HumanoidModel<BanditEntity>> {
    /**
     * Every bandit gets this same texture; m_5478_ ignores the entity passed in.
     */
    private static final ResourceLocation BANDIT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/bandit.png");

    public BanditRenderer(EntityRendererProvider.Context context) {
        // The 0.5F third argument matches the value the other humanoid renderers in this mod pass.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(BanditEntity entity) {
        return BANDIT_TEXTURE;
    }
}
