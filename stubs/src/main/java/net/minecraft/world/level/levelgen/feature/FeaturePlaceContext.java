// Stand-in for Minecraft 1.20.1: FeaturePlaceContext, only the members the mod calls.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    public WorldGenLevel m_159774_() { return null; } // level
    public BlockPos m_159777_() { return null; } // origin
    public RandomSource m_225041_() { return null; } // random
}
