// Stand-in for Minecraft's LevelReader (stubs/, not the real game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    int m_45517_(LightLayer layer, BlockPos pos);
}
