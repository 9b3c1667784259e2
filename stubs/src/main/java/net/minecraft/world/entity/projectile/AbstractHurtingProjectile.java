// Stand-in for Minecraft 1.20.1: AbstractHurtingProjectile, a projectile launched from its owner along a power vector.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    /**
     * Never applied here; Minecraft adds it to the velocity on each tick of flight.
     */
    private Vec3 power = Vec3.ZERO;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected void shootFrom(LivingEntity owner, double xPower, double yPower, double zPower) {
        setOwner(owner);
        m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_146908_(), owner.m_146909_());
        double length = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
        if (length != 0.0) power = new Vec3(xPower / length * 0.1, yPower / length * 0.1, zPower / length * 0.1);
    }
}
