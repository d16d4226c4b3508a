// Stand-in for Minecraft's FollowMobGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FollowMobGoal extends Goal {
    private final Mob mob;
    private Mob followingMob;
    private final double speedModifier;
    private int timeToRecalcPath;
    private final float stopDistance, areaSize;

    public FollowMobGoal(Mob mob, double speed, float stopDistance, float areaSize) {
        this.mob = mob; this.speedModifier = speed; this.stopDistance = stopDistance; this.areaSize = areaSize;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** A nearby mob of another kind to tag along with. */
    public boolean m_8036_() {
        for (Mob other : mob.f_19853_.m_45976_(Mob.class, mob.m_142469_().m_82400_(areaSize))) {
            if (other != mob && other.getClass() != mob.getClass() && other.m_6084_()) { followingMob = other; return true; }
        }
        return false;
    }

    public boolean m_8045_() {
        return followingMob != null && !mob.m_21573_().m_26571_() && mob.m_20280_(followingMob) > (double) (stopDistance * stopDistance);
    }

    public void m_8056_() { timeToRecalcPath = 0; }

    public void m_8041_() { followingMob = null; mob.m_21573_().m_26573_(); }

    public void m_8037_() {
        // This only looks and re-paths, while the game skips this tick while the mob is leashed
        // and, near stopDistance, may also back away from the followed mob.
        if (followingMob == null) return;
        mob.m_21563_().m_24960_(followingMob, 10.0F, 30.0F);
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = m_183277_(10);
            if (mob.m_20280_(followingMob) > (double) (stopDistance * stopDistance)) mob.m_21573_().m_5624_(followingMob, speedModifier);
            else mob.m_21573_().m_26573_();
        }
    }
}
