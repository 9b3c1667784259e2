// Stand-in for Minecraft 1.20.1: LevelReader, read access to a level: blocks, entities, heightmaps.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, EntityGetter {
    default boolean m_46859_(BlockPos pos) { // isEmptyBlock
        return m_8055_(pos).m_60795_();
    }

    /** The y just above the highest block matching the heightmap (the min build height for an empty column). */
    int getHeight(Heightmap.Types type, int x, int z);

    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        return new BlockPos(pos.m_123341_(), getHeight(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }
}
