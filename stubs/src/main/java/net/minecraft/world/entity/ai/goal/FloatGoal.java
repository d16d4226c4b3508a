// Stand-in for Minecraft's FloatGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; this.m_7021_(EnumSet.of(Flag.JUMP)); }

    public boolean m_8036_() { return mob.m_20069_() || mob.m_20077_(); }

    /** Swims upward: most ticks it pushes 0.04 up, as a jump in a fluid does. */
    public void m_8037_() {
        if (mob.m_21187_().nextFloat() < 0.8F) mob.m_20256_(mob.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
    }
}
