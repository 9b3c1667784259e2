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
    /** A client level schedules no ticks; the server level runs them. */
    default void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick
    }

    default void m_186469_(BlockPos pos, Fluid fluid, int delay) { // scheduleTick
    }

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

    void m_5898_(Player player, int type, BlockPos pos, int data); // levelEvent

    /** Null on a client level, as in vanilla. */
    default MinecraftServer m_7654_() { // getServer
        return null;
    }
}
