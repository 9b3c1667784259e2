// Stand-in for Minecraft 1.20.1: Feature, a world-generation feature placed through a context.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configurationCodec = configurationCodec;
    }

    public Codec<FC> configurationCodec() {
        return configurationCodec;
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context); // place

    /** Places the feature at origin (what /place feature does). */
    public boolean place(FC config, WorldGenLevel level, RandomSource random, BlockPos origin) {
        // Unlike this stub, Minecraft checks ensureCanWrite(origin) first.
        return m_142674_(new FeaturePlaceContext<>(level, random, origin, config));
    }
}
