// Stand-in for Minecraft 1.20.1: RandomLookAroundGoal, an AI goal (stored, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
        super(mob);
    }
}
