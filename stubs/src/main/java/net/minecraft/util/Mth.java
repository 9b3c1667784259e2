// Stand-in for Minecraft 1.20.1: Mth, the math helpers the mod calls, with real math.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) { // sin
        // Exact sine; Minecraft reads a lookup table, so low digits may differ.
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }

    public static float m_14116_(float value) { // sqrt
        return (float) Math.sqrt(value);
    }

    public static int m_14143_(float value) { // floor
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
