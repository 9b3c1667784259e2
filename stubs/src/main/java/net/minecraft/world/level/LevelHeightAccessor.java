// Stand-in for Minecraft 1.20.1: LevelHeightAccessor, only the members the mod calls.
package net.minecraft.world.level;



public interface LevelHeightAccessor {
    default int m_141937_() { return 0; } // getMinBuildHeight
}
