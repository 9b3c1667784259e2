// Stand-in for Minecraft 1.20.1: BlockPos, the integer position of a block.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274446_(Position position) { // containing
        return m_274561_(position.x(), position.y(), position.z());
    }

    public static BlockPos m_274561_(double x, double y, double z) { // containing
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { // offset
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7494_() { // above
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) { // above
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7495_() { // below
        return m_7918_(0, -1, 0);
    }

    public BlockPos below(int n) {
        return m_7918_(0, -n, 0);
    }

    public BlockPos relative(Direction direction) {
        return m_7918_(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    @Override
    public BlockPos m_122012_() { // north
        return m_122013_(1);
    }

    @Override
    public BlockPos m_122013_(int n) { // north
        return m_7918_(0, 0, -n);
    }

    @Override
    public BlockPos m_122020_(int n) { // south
        return m_7918_(0, 0, n);
    }

    @Override
    public BlockPos m_122025_(int n) { // west
        return m_7918_(-n, 0, 0);
    }

    @Override
    public BlockPos m_122030_(int n) { // east
        return m_7918_(n, 0, 0);
    }
}
