/*
 * Draws Itachi entities with the standard humanoid mob renderer, using a humanoid model built from
 * a baked model layer and one fixed texture.
 */
package com.example.examplemod.client;

import com.example.examplemod.ItachiEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ItachiRenderer extends HumanoidMobRenderer<ItachiEntity, HumanoidModel<ItachiEntity>> {
    /**
     * Every Itachi entity gets this same texture; m_5478_ ignores the entity passed in.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/itachi-uchiha-npc.png");

    public ItachiRenderer(EntityRendererProvider.Context context) {
        // The 0.5F third argument matches the value the other humanoid renderers in this mod pass.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(ItachiEntity entity) {
        return TEXTURE;
    }
}
