// Stand-in for Minecraft 1.20.1: Mth, only the members the mod calls.
package net.minecraft.util;



public class Mth {
    public static float m_14031_(float arg0) { return 0.0F; } // sin
    public static float m_14089_(float arg0) { return 0.0F; } // cos
    public static float m_14116_(float arg0) { return 0.0F; } // sqrt
    public static int m_14143_(float arg0) { return 0; } // floor
}
