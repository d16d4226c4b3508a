// Stand-in for Minecraft's ChunkGenerator (stubs/, not the real game): a flat surface and the structure starts placed so far.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class ChunkGenerator {
    private record Start(ResourceKey<StructureSet> set, ChunkPos chunk) {}

    private final int surfaceY;
    private final List<Start> starts = new ArrayList<>();

    /** Host: a generator whose terrain's first free height is surfaceY everywhere. */
    public ChunkGenerator(int surfaceY) {
        this.surfaceY = surfaceY;
    }

    /** First free height at x, z. */
    public int m_156174_(int x, int z, Heightmap.Types type) {
        return surfaceY;
    }

    /** Host: records that a structure of the set starts in this chunk. */
    public void addStructureStart(ResourceKey<StructureSet> set, ChunkPos chunk) {
        starts.add(new Start(set, chunk));
    }

    /** Whether a structure of the set starts within range chunks of (x, z). */
    public boolean m_212265_(ResourceKey<StructureSet> set, long seed, int x, int z, int range) {
        for (Start s : starts) {
            if (s.set.equals(set) && Math.abs(s.chunk.f_45578_ - x) <= range && Math.abs(s.chunk.f_45579_ - z) <= range) return true;
        }
        return false;
    }
}
