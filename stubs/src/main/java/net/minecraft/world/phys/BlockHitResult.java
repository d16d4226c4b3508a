// Stand-in for Minecraft's BlockHitResult (stubs/, not the real game).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Keeps only the hit location and block position, dropping direction and inside, unlike
 * Minecraft's class, which also returns the hit face and the inside flag.
 */
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() { return blockPos; }

    public Type m_6662_() {
        return Type.BLOCK;
    }
}
