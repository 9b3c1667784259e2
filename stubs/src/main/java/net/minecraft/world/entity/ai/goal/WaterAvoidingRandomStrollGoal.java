// Stand-in for Minecraft 1.20.1: WaterAvoidingRandomStrollGoal, an AI goal (stored, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob);
    }
}
