/*
 * Renders the rogue ninja mob as a humanoid model built from a baked model layer, with a single
 * fixed skin texture.
 */
package com.example.examplemod.client;

import com.example.examplemod.RogueNinjaEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RogueNinjaRenderer extends HumanoidMobRenderer<RogueNinjaEntity, HumanoidModel<RogueNinjaEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("shinobilegacy", "textures/entity/rouge-ninja-npc.png");

    public RogueNinjaRenderer(EntityRendererProvider.Context context) {
        // The last argument, 0.5, is the shadow radius.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(RogueNinjaEntity entity) {
        return TEXTURE;
    }
}
