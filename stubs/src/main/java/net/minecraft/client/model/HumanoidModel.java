// Stand-in for Minecraft 1.20.1: HumanoidModel, a biped model with its head and arm parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_; // head
    public final ModelPart f_102811_; // rightArm
    public final ModelPart f_102812_; // leftArm

    /**
     * Only head and arms are read here; Minecraft also requires hat, body and legs.
     */
    public HumanoidModel(ModelPart root) {
        f_102808_ = root.getChild("head");
        f_102811_ = root.getChild("right_arm");
        f_102812_ = root.getChild("left_arm");
    }
}
