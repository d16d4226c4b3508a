// Stand-in for Minecraft's PoolElementStructurePiece (stubs/, not the real game): a template placed at a position.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class PoolElementStructurePiece {
    private final ResourceLocation element;
    private final BlockPos position;

    public PoolElementStructurePiece(ResourceLocation element, BlockPos position) {
        this.element = element;
        this.position = position;
    }

    /** Host: the structure template this piece places. */
    public ResourceLocation getElement() {
        return element;
    }

    /** Host: where the template's origin goes. */
    public BlockPos getPosition() {
        return position;
    }
}
