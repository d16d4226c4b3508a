/*
 * Defines a surface-step jigsaw structure whose pieces are produced by createPiecesGenerator. The
 * constructor hands that method to StructureHelper, which passes it on to the base feature. Unlike
 * AncientCommandPost, the generator runs no chunk test before placing.
 */
package valriren.berserksandbosses.world.structures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;

public class AncientBunker extends StructureHelper {


    public AncientBunker() {
        super(GenerationStep.Decoration.SURFACE_STRUCTURES, AncientBunker::createPiecesGenerator);
    }

    public static Optional<PieceGenerator<JigsawConfiguration>> createPiecesGenerator(PieceGeneratorSupplier.Context<JigsawConfiguration> context) {
        // The start position comes from f_197355_ through m_151394_(0), and m_6625_(10) then
        // shifts it by 10 before jigsaw placement begins from that point.
        BlockPos blockpos = context.f_197355_().m_151394_(0);
        blockpos = blockpos.m_6625_(10);
        Optional<PieceGenerator<JigsawConfiguration>> structurePiecesGenerator =
                JigsawPlacement.m_210284_(context, PoolElementStructurePiece::new, blockpos, false, true);
        
        return structurePiecesGenerator;
    }

}
