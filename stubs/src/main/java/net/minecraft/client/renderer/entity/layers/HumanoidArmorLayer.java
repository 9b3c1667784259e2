// Stand-in for Minecraft 1.20.1: HumanoidArmorLayer, draws worn armour with the texture Forge asks the armour item for.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, // render
            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = entity.getItemBySlot(slot);
            // Vanilla also requires the armour item's own equipment slot to match the slot being
            // drawn, but this stub draws any armour item found in any of the four slots.
            if (!(stack.getItem() instanceof ArmorItem armor)) continue;
            String texture = armor.getArmorTexture(stack, entity, slot, null);
            if (texture == null) {
                texture = "minecraft:textures/models/armor/" + armor.getMaterial().m_6082_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png";
            }
            VertexConsumer consumer = buffer.m_6299_(RenderType.armorCutoutNoCull(new ResourceLocation(texture)));
            // The armour is recorded as one quad over the body, not rasterised.
            LivingEntityRenderer.recordQuad(consumer, poseStack, packedLight, -0.3F, 0.0F, 0.3F, 1.5F);
        }
    }
}
