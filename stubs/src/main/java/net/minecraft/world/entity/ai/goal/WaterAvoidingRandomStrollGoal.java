// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed); }

    /** As the plain stroll, but never toward a water block. */
    @Nullable
    protected Vec3 m_7037_() {
        Vec3 pos = super.m_7037_();
        return pos == null || f_25725_.f_19853_.m_8055_(new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_)) == Blocks.f_49990_.m_49966_() ? null : pos;
    }
}
