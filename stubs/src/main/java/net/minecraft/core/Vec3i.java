// Stand-in for Minecraft 1.20.1: Vec3i, an integer vector.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { // getX
        return x;
    }

    public int m_123342_() { // getY
        return y;
    }

    public int m_123343_() { // getZ
        return z;
    }

    public Vec3i m_122012_() { // north
        return m_122013_(1);
    }

    public Vec3i m_122013_(int n) { // north
        return new Vec3i(x, y, z - n);
    }

    public Vec3i m_122020_(int n) { // south
        return new Vec3i(x, y, z + n);
    }

    public Vec3i m_122025_(int n) { // west
        return new Vec3i(x - n, y, z);
    }

    public Vec3i m_122030_(int n) { // east
        return new Vec3i(x + n, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        // Vanilla prints the class name and labelled fields, such as BlockPos{x=1, y=2, z=3}, but
        // this stub prints the bare coordinates separated by spaces.
        return x + " " + y + " " + z;
    }
}
