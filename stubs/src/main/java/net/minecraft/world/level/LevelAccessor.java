// Stand-in for Minecraft 1.20.1: LevelAccessor, only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;

public interface LevelAccessor extends LevelReader, LevelWriter {
    RandomSource getRandom();

    default DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }
    default void m_186460_(BlockPos arg0, Block arg1, int arg2) { } // scheduleTick
    default void m_186469_(BlockPos arg0, Fluid arg1, int arg2) { } // scheduleTick
    default void m_5594_(Player arg0, BlockPos arg1, SoundEvent arg2, SoundSource arg3, float arg4, float arg5) { } // playSound
    default void m_5898_(Player arg0, int arg1, BlockPos arg2, int arg3) { } // levelEvent
    default MinecraftServer m_7654_() { return null; } // getServer
}
