/*
 * Serves as the base for the mod's jigsaw structures: it supplies the shared configuration codec
 * and reports the generation step that each subclass chooses. A subclass passes its step and its
 * piece-generator method to the constructor, which forwards the generator and CODEC to
 * StructureFeature and keeps the step for m_67095_.
 */
package valriren.berserksandbosses.world.structures;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.PostPlacementProcessor;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public abstract class StructureHelper extends StructureFeature<JigsawConfiguration> {

    /**
     * Decodes a start_pool entry through StructureTemplatePool.f_210555_ and a size that must lie
     * between 0 and 30 inclusive. A size of 31 makes decoding fail rather than being clamped.
     */
    public static final Codec<JigsawConfiguration> CODEC = RecordCodecBuilder.create((feature) ->
            feature
                    .group(StructureTemplatePool.f_210555_.fieldOf("start_pool")
                            .forGetter(JigsawConfiguration::m_204802_), Codec.intRange(0, 30)
                            .fieldOf("size")
                            .forGetter(JigsawConfiguration::m_67765_))
                    .apply(feature, JigsawConfiguration::new));

    private GenerationStep.Decoration step;

    private final PieceGeneratorSupplier<JigsawConfiguration> pieceGenerator;

    public StructureHelper(GenerationStep.Decoration step, PieceGeneratorSupplier<JigsawConfiguration> piecesGenerator) {
        super(CODEC, piecesGenerator, PostPlacementProcessor.f_192427_);
        this.step = step;
        this.pieceGenerator = piecesGenerator;
    }

    // Generation step this structure is placed in
    @Override
    public GenerationStep.Decoration m_67095_() {
        return step;
    }
}
