// Stand-in for Minecraft 1.20.1: RandomSource, a source of random numbers (see LegacyRandomSource).
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    boolean m_188499_(); // nextBoolean

    double m_188500_(); // nextDouble

    float m_188501_(); // nextFloat

    int m_188503_(int bound); // nextInt

    static RandomSource m_216335_(long seed) { // create
        return new LegacyRandomSource(seed);
    }
}
