// Stand-in for Minecraft 1.20.1: NoneFeatureConfiguration, only the members the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static Codec<NoneFeatureConfiguration> f_67815_; // CODEC
}
