// Stand-in for Minecraft 1.20.1: Goal, an AI goal of a mob (stored, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public abstract class Goal {
    protected final Mob mob;

    protected Goal(Mob mob) {
        this.mob = mob;
    }
}
