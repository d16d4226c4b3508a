// Stand-in for Minecraft's ChunkPos (stubs/, not the real game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) { this.f_45578_ = x; this.f_45579_ = z; }

    public int m_45604_() { return f_45578_ << 4; }
    public int m_45605_() { return f_45579_ << 4; }
    public BlockPos m_151394_(int y) { return new BlockPos(m_45604_() + 7, y, m_45605_() + 7); }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }
    /**
     * Vanilla hashes with another formula, so values differ from the real class.
     */
    @Override public int hashCode() { return 31 * f_45578_ + f_45579_; }
    @Override public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
