// Stand-in for Minecraft's BlockPos (stubs/, not the real game).
package net.minecraft.core;

/**
 * Unlike Minecraft's BlockPos, this stub has no mutable form, no asLong packing and no immutable()
 * method.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** offset(dx, dy, dz) */
    public BlockPos m_142082_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** relative(direction, n) */
    public BlockPos m_5484_(Direction d, int n) {
        return m_142082_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
    public BlockPos m_7495_() { return m_6625_(1); }
    public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
    public BlockPos m_142127_() { return m_5484_(Direction.NORTH, 1); }
    public BlockPos m_142128_() { return m_5484_(Direction.SOUTH, 1); }
    public BlockPos m_142125_() { return m_5484_(Direction.WEST, 1); }
    public BlockPos m_142126_() { return m_5484_(Direction.EAST, 1); }
}
