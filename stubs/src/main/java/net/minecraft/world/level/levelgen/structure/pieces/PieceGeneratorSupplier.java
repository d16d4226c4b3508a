// Stand-in for Minecraft's PieceGeneratorSupplier (stubs/, not the real game).
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.Optional;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;

@FunctionalInterface
public interface PieceGeneratorSupplier<C> {
    /** The generator of this chunk's pieces, or empty when the structure does not start here. */
    Optional<PieceGenerator<C>> m_197348_(Context<C> context);

    record Context<C>(ChunkGenerator f_197352_, long f_197354_, ChunkPos f_197355_, C f_197356_) {}
}
