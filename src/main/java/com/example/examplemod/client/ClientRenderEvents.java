/*
 * Client-side mod-bus handlers that hook this mod's visuals into renderer setup: one registers a
 * renderer constructor for each of six custom entity types, and the other adds the Sharingan,
 * Rinnegan and Chidori layers to every player skin renderer.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRenderEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each registration passes a constructor reference, and the game calls it later with a
        // context to build the renderer.
        event.registerEntityRenderer(ExampleMod.BANDIT.get(), BanditRenderer::new);
        event.registerEntityRenderer(ExampleMod.UCHIHA_NINJA.get(), UchihaNinjaRenderer::new);
        event.registerEntityRenderer(ExampleMod.ROGUE_NINJA.get(), RogueNinjaRenderer::new);
        event.registerEntityRenderer(ExampleMod.ITACHI.get(), ItachiRenderer::new);
        event.registerEntityRenderer(ExampleMod.MADARA.get(), MadaraRenderer::new);
        event.registerEntityRenderer(ExampleMod.OBITO.get(), ObitoRenderer::new);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Each skin variant has its own player renderer, so the layers must be added to every one
        // of them; skins with a null renderer are skipped.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                // Layers are added in a fixed order: Sharingan eyes, Rinnegan eyes, then the
                // Chidori aura.
                renderer.m_115326_(new SharinganEyeLayer(renderer));
                renderer.m_115326_(new RinneganEyeLayer(renderer));
                renderer.m_115326_(new ChidoriAuraLayer(renderer));
            }
        }
    }
}
