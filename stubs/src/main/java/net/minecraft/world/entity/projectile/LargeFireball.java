// Stand-in for Minecraft 1.20.1: LargeFireball, a ghast-style fireball (its flight is left plain).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LargeFireball extends Fireball {
    /**
     * Only stored; Minecraft explodes with this power when the fireball hits.
     */
    private final int explosionPower;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
        explosionPower = 1;
    }

    public LargeFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower, int explosionPower) {
        super(EntityType.FIREBALL, level);
        this.explosionPower = explosionPower;
        shootFrom(owner, xPower, yPower, zPower);
    }
}
