// Stand-in for Minecraft 1.20.1: EntityHitResult, only the members the mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public Entity m_82443_() { return null; } // getEntity
}
