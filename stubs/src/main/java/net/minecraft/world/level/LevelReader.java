// Stand-in for Minecraft 1.20.1: LevelReader, only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, EntityGetter {
    default boolean m_46859_(BlockPos arg0) { return false; } // isEmptyBlock
    default BlockPos m_5452_(Heightmap.Types arg0, BlockPos arg1) { return null; } // getHeightmapPos
}
