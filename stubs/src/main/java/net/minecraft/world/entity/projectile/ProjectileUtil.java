// Stand-in for Minecraft 1.20.1: ProjectileUtil, the entity ray cast.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    /** The entity in the search box, other than the shooter, whose box (inflated by 0.3) the segment meets first. */
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) { // getEntityHitResult
        double best = Double.MAX_VALUE;
        Entity found = null;
        for (Entity entity : level.getEntities(shooter, box, filter)) {
            Optional<Vec3> hit = entity.m_20191_().m_82400_(0.3).clip(start, end);
            if (hit.isPresent()) {
                double distance = start.distanceToSqr(hit.get());
                if (distance < best) {
                    found = entity;
                    best = distance;
                }
            }
        }
        return found == null ? null : new EntityHitResult(found);
    }
}
