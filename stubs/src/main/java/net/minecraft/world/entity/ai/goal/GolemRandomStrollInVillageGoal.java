// Stand-in for Minecraft's GolemRandomStrollInVillageGoal (stubs/, not the real game): the stand-in world has no villages, so it strolls as the plain goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class GolemRandomStrollInVillageGoal extends RandomStrollGoal {
    public GolemRandomStrollInVillageGoal(PathfinderMob mob, double speed) { super(mob, speed, 240); }
}
