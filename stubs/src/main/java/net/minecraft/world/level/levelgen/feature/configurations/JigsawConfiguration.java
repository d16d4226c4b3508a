// Stand-in for Minecraft's JigsawConfiguration (stubs/, not the real game).
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * Unlike vanilla, this stub has no codec for decoding configurations.
 */
public class JigsawConfiguration {
    private final Holder<StructureTemplatePool> startPool;
    private final int maxDepth;

    public JigsawConfiguration(Holder<StructureTemplatePool> startPool, int maxDepth) {
        this.startPool = startPool;
        this.maxDepth = maxDepth;
    }

    public Holder<StructureTemplatePool> m_204802_() {
        return startPool;
    }

    public int m_67765_() {
        return maxDepth;
    }
}
