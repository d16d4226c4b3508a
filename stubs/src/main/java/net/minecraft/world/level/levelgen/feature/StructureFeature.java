// Stand-in for Minecraft's StructureFeature (stubs/, not the real game).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.PostPlacementProcessor;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

public class StructureFeature<C> {
    private final Codec<C> codec;
    private final PieceGeneratorSupplier<C> pieceGenerator;

    public StructureFeature(Codec<C> codec, PieceGeneratorSupplier<C> pieceGenerator, PostPlacementProcessor postPlacementProcessor) {
        this.codec = codec;
        this.pieceGenerator = pieceGenerator;
    }

    /** The generation step the structure is placed in. */
    public GenerationStep.Decoration m_67095_() {
        return GenerationStep.Decoration.SURFACE_STRUCTURES;
    }

    /** Host: decodes this feature's configuration. */
    public Codec<C> configCodec() {
        return codec;
    }

    /** Host: asked by the stand-in's world generation for a chunk's pieces. */
    public PieceGeneratorSupplier<C> pieceGeneratorSupplier() {
        return pieceGenerator;
    }
}
