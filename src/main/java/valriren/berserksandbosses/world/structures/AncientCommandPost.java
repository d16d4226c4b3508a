/*
 * Defines a surface-step jigsaw structure that first tests the candidate chunk and builds a piece
 * generator only when the test passes. isFeatureChunk asks f_197352_ about structure set f_209820_
 * at the chunk's x and z coordinates with the argument 10. createPiecesGenerator returns an empty
 * Optional whenever that query returns true, and otherwise runs jigsaw placement from the chunk's
 * start position.
 */
package valriren.berserksandbosses.world.structures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;

public class AncientCommandPost extends StructureHelper{
    public AncientCommandPost() {
        super(GenerationStep.Decoration.SURFACE_STRUCTURES, AncientCommandPost::createPiecesGenerator);
    }

    private static boolean isFeatureChunk(PieceGeneratorSupplier.Context<JigsawConfiguration> context) {
        ChunkPos chunkpos = context.f_197355_();
        // The result is negated, so a chunk counts as a feature chunk only when m_212265_ reports
        // false for set f_209820_ around this chunk.
        return !context.f_197352_().m_212265_(BuiltinStructureSets.f_209820_, context.f_197354_(), chunkpos.f_45578_, chunkpos.f_45579_, 10);
    }

    public static Optional<PieceGenerator<JigsawConfiguration>> createPiecesGenerator(PieceGeneratorSupplier.Context<JigsawConfiguration> context) {
        if (!isFeatureChunk(context)) {
            return Optional.empty();
        } else {
            BlockPos blockpos = context.f_197355_().m_151394_(0);
            blockpos = blockpos.m_6630_(0);
            Optional<PieceGenerator<JigsawConfiguration>> structurePiecesGenerator =
                    JigsawPlacement.m_210284_(context, PoolElementStructurePiece::new, blockpos, false, true);

            return structurePiecesGenerator;
        }
    }
}
