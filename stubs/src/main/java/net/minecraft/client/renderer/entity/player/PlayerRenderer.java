// Stand-in for Minecraft 1.20.1: PlayerRenderer, the player model renderer (wide or slim arms) that render layers are added to.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation WIDE_SKIN = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    private static final ResourceLocation SLIM_SKIN = new ResourceLocation("minecraft", "textures/entity/player/slim/alex.png");
    private final boolean slim;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), slim), 0.5F);
        this.slim = slim;
        m_115326_(new HumanoidArmorLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) { // getTextureLocation
        // The real renderer returns the player's own skin, but this stub ignores the player and
        // returns the default skin for the arm width.
        return slim ? SLIM_SKIN : WIDE_SKIN;
    }
}
