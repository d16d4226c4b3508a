// Stand-in for Minecraft's JigsawPlacement (stubs/, not the real game): places the start pool's piece; templates hold no jigsaw blocks here, so nothing expands from it.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

public class JigsawPlacement {
    @FunctionalInterface
    public interface PieceFactory {
        PoolElementStructurePiece m_210300_(ResourceLocation element, BlockPos position);
    }

    /** The start piece at pos; with projectToHeightmap its y is taken from the surface height plus pos's y. */
    public static Optional<PieceGenerator<JigsawConfiguration>> m_210284_(PieceGeneratorSupplier.Context<JigsawConfiguration> context,
            PieceFactory factory, BlockPos pos, boolean expansionHack, boolean projectToHeightmap) {
        ChunkPos chunk = context.f_197355_();
        Random random = new Random(context.f_197354_() ^ chunk.hashCode());
        ResourceLocation element = context.f_197356_().m_204802_().m_203334_().pick(random);
        if (element == null) return Optional.empty();
        int y = pos.m_123342_();
        if (projectToHeightmap) y += context.f_197352_().m_156174_(pos.m_123341_(), pos.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG);
        PoolElementStructurePiece piece = factory.m_210300_(element, new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
        return Optional.of(pieces -> pieces.add(piece));
    }
}
