// Stand-in for Minecraft 1.20.1: RandomSource, only the members the mod calls.
package net.minecraft.util;



public interface RandomSource {
    default boolean m_188499_() { return false; } // nextBoolean
    default double m_188500_() { return 0.0D; } // nextDouble
    default float m_188501_() { return 0.0F; } // nextFloat
    default int m_188503_(int arg0) { return 0; } // nextInt
    public static RandomSource m_216335_(long arg0) { return null; } // create
}
