// Stand-in for Minecraft 1.20.1: LegacyRandomSource, the seeded RandomSource, backed by java.util.Random.
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource implements RandomSource {
    private final Random random;

    public LegacyRandomSource(long seed) {
        this.random = new Random(seed);
    }

    @Override
    public boolean m_188499_() { // nextBoolean
        return random.nextBoolean();
    }

    @Override
    public double m_188500_() { // nextDouble
        return random.nextDouble();
    }

    @Override
    public float m_188501_() { // nextFloat
        return random.nextFloat();
    }

    @Override
    public int m_188503_(int bound) { // nextInt
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        return random.nextInt(bound);
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }
}
