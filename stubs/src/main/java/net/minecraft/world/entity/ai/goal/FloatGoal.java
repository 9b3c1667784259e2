// Stand-in for Minecraft 1.20.1: FloatGoal, an AI goal (stored, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
        super(mob);
    }
}
