// Stand-in for Minecraft's RandomLookAroundGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * With chance 0.02 per check, gazes in a random flat direction for about 20 to 40 ticks.
 */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private double relX, relZ;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

    public boolean m_8036_() { return mob.m_21187_().nextFloat() < 0.02F; }
    public boolean m_8045_() { return lookTime >= 0; }

    public void m_8056_() {
        double a = Math.PI * 2 * mob.m_21187_().nextDouble();
        relX = Math.cos(a); relZ = Math.sin(a);
        lookTime = 20 + mob.m_21187_().nextInt(20);
    }

    public void m_8037_() {
        --lookTime;
        mob.m_21563_().m_24964_(new Vec3(mob.m_20185_() + relX, mob.m_20188_(), mob.m_20189_() + relZ));
    }
}
