// Stand-in for Minecraft's GroundPathNavigation (stubs/, not the real game).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    /** No path is found while the mob is off the ground, out of fluids and not riding. */
    @Override
    public Path m_7864_(BlockPos pos, int accuracy) {
        boolean free = f_26494_.f_19861_ || f_26494_.m_20069_() || f_26494_.m_20077_() || f_26494_.m_20159_();
        return free ? super.m_7864_(pos, accuracy) : null;
    }
}
