// Stand-in for Minecraft 1.20.1: LevelHeightAccessor, the build height range (y -64 up to 319).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    default int m_141937_() { // getMinBuildHeight
        // Every level gets this same range here, while vanilla takes it from the dimension type.
        return -64;
    }

    default int getHeight() {
        return 384;
    }

    /** One above the highest buildable y. */
    default int getMaxBuildHeight() {
        return m_141937_() + getHeight();
    }

    default boolean isOutsideBuildHeight(int y) {
        return y < m_141937_() || y >= getMaxBuildHeight();
    }
}
