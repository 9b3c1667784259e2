/*
 * Client-only event handlers that add Chidori visuals for the local player: a burst drawn with the
 * first-person hand and a small camera sway. Both handlers derive time from the player's tick
 * count plus the partial tick, and both return early when there is no local player or ChidoriItem
 * does not report the effect active.
 */
package com.example.examplemod.client;

import com.example.examplemod.ChidoriItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy", value = Dist.CLIENT)
public class ChidoriClientEffects {
    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The hand burst is also skipped whenever m_5833_ returns true for the local player.
        if (minecraft.f_91074_ == null || minecraft.f_91074_.m_5833_()) return;
        // The event fires once per hand; only the main-hand pass draws, so the burst appears once
        // per frame.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!ChidoriItem.isActiveFor(minecraft.f_91074_)) return;

        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();

        HumanoidArm arm = minecraft.f_91074_.m_5737_();
        // Mirrors the x offset and both rotation arguments for left-handed players: right gives
        // +0.075 with -3 and -2, left gives -0.075 with +3 and +2.
        float direction = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;

        poseStack.m_252880_(direction * 0.075F, -0.025F, -0.12F);
        poseStack.m_85841_(0.56F, 0.56F, 0.56F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction * -3.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(direction * -2.0F));

        // Drawn larger than the third-person main burst, with radius 0.40 and intensity 1.65
        // against 0.34 and 1.45.
        ChidoriRenderHelper.renderChidoriBurst(poseStack, event.getMultiBufferSource(), event.getPackedLight(),
                minecraft.f_91074_.f_19797_ + event.getPartialTick(), 0.40F, 1.65F);

        poseStack.m_85849_();
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || !ChidoriItem.isActiveFor(minecraft.f_91074_)) return;

        // Slight camera shake while Chidori is active
        float time = (float) (minecraft.f_91074_.f_19797_ + event.getPartialTick());
        // Pitch and yaw use different frequencies (0.95 and 0.78), so the sway never settles into
        // a straight back-and-forth line, and each angle moves at most 0.08 from the value
        // computed without it.
        event.setPitch(event.getPitch() + (float) Math.sin(time * 0.95F) * 0.08F);
        event.setYaw(event.getYaw() + (float) Math.cos(time * 0.78F) * 0.08F);
    }
}
