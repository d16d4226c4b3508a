// Stand-in for Minecraft's LevelReader (stubs/, not the real game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
    DimensionType m_6042_();
    int m_45517_(LightLayer layer, BlockPos pos);
    int m_45524_(BlockPos pos, int skyDarken);
    int m_46803_(BlockPos pos);
    boolean m_45527_(BlockPos pos);
    boolean m_46859_(BlockPos pos);
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);
    int m_5736_();
}
