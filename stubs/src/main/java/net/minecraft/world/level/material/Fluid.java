// Stand-in for Minecraft 1.20.1: Fluid, only the members the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public abstract class Fluid {
    public int m_6718_(LevelReader arg0) { return 0; } // getTickDelay
}
