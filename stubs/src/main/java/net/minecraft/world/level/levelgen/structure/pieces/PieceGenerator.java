// Stand-in for Minecraft's PieceGenerator (stubs/, not the real game).
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;

@FunctionalInterface
public interface PieceGenerator<C> {
    /** Adds the structure's pieces. */
    void m_197325_(List<PoolElementStructurePiece> pieces);
}
