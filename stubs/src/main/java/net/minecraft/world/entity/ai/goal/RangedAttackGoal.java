// Stand-in for Minecraft's RangedAttackGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Closes in until the target is within attackRadius and seen 5 ticks running, then shoots when
 * attackTime reaches zero; radius 10, target 5 away, intervals 20 and 60 give power 0.5, next shot
 * 40 ticks.
 */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) { this(mob, speed, interval, interval, radius); }

    public RangedAttackGoal(RangedAttackMob mob, double speed, int intervalMin, int intervalMax, float radius) {
        if (!(mob instanceof Mob)) throw new IllegalArgumentException("a ranged attack goal needs a mob");
        this.rangedAttackMob = mob; this.mob = (Mob) mob; this.speedModifier = speed;
        this.attackIntervalMin = intervalMin; this.attackIntervalMax = intervalMax; this.attackRadius = radius;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    public boolean m_8045_() { return m_8036_() || !mob.m_21573_().m_26571_(); }

    public void m_8041_() { target = null; seeTime = 0; attackTime = -1; }

    /** Closes in until within radius and seen for 5 ticks, then shoots every interval, harder the farther the target. */
    public void m_8037_() {
        double d = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean sees = mob.m_21574_().m_148306_(target);
        seeTime = sees ? seeTime + 1 : 0;
        if (d <= (double) (attackRadius * attackRadius) && seeTime >= 5) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(d) / attackRadius;
        if (--attackTime == 0) {
            if (!sees) return;
            rangedAttackMob.m_6504_(target, Math.min(Math.max(f, 0.1F), 1.0F));
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        }
    }
}
