/*
 * Renders the Uchiha ninja mob as a humanoid model built from a baked model layer, with one fixed
 * skin texture.
 */
package com.example.examplemod.client;

import com.example.examplemod.UchihaNinjaEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class UchihaNinjaRenderer extends HumanoidMobRenderer<UchihaNinjaEntity, HumanoidModel<UchihaNinjaEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/ninja-skin-uchiha.png");

    /**
     * The 0.5 passed to HumanoidMobRenderer is the shadow radius.
     */
    public UchihaNinjaRenderer(EntityRendererProvider.Context context) {
        // Usa o modelo padrao humanoide
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    /**
     * Every entity gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(UchihaNinjaEntity entity) {
        return TEXTURE;
    }
}
