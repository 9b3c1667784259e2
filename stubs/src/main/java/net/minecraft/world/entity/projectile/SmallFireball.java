// Stand-in for Minecraft 1.20.1: SmallFireball, a blaze-style fireball (its flight is left plain).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower) {
        super(EntityType.SMALL_FIREBALL, level);
        shootFrom(owner, xPower, yPower, zPower);
    }
}
