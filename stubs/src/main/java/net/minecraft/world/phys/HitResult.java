// Stand-in for Minecraft 1.20.1: HitResult, only the members the mod calls.
package net.minecraft.world.phys;



public abstract class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }
    public HitResult.Type m_6662_() { return null; } // getType
    public Vec3 m_82450_() { return null; } // getLocation
}
