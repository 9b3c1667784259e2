// Stand-in for Minecraft 1.20.1: LevelWriter, write access to a level: blocks and entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        return setBlock(pos, state, flags, 512);
    }

    boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft);

    default boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) { // destroyBlock
        return destroyBlock(pos, dropBlock, entity, 512);
    }

    boolean m_7967_(Entity entity); // addFreshEntity
}
