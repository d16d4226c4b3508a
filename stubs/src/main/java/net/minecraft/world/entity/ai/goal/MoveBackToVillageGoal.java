// Stand-in for Minecraft's MoveBackToVillageGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class MoveBackToVillageGoal extends RandomStrollGoal {
    public MoveBackToVillageGoal(PathfinderMob mob, double speed, boolean checkNoActionTime) { super(mob, speed, 10); }

    /** The spot to head for is the nearest village; the stand-in world holds none, so there is none. */
    @Nullable
    protected Vec3 m_7037_() { return null; }
}
