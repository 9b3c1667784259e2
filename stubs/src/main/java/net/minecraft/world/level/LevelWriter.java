// Stand-in for Minecraft 1.20.1: LevelWriter, only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    default boolean m_46953_(BlockPos arg0, boolean arg1, Entity arg2) { return false; } // destroyBlock
    default boolean m_7731_(BlockPos arg0, BlockState arg1, int arg2) { return false; } // setBlock
    default boolean m_7967_(Entity arg0) { return false; } // addFreshEntity
}
