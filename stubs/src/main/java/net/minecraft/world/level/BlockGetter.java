// Stand-in for Minecraft 1.20.1: BlockGetter, only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockGetter extends LevelHeightAccessor {
    default BlockHitResult m_45547_(ClipContext arg0) { return null; } // clip
    default FluidState m_6425_(BlockPos arg0) { return null; } // getFluidState
    default BlockEntity m_7702_(BlockPos arg0) { return null; } // getBlockEntity
    default BlockState m_8055_(BlockPos arg0) { return null; } // getBlockState
}
