// Stand-in for Minecraft's TargetGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    @Nullable protected LivingEntity f_26137_;
    protected int f_26138_ = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.f_26135_ = mob; this.f_26136_ = mustSee; }

    /** Keeps the target while it lives, may be attacked, is no creative player, stays in follow range and (if it must be seen) is not out of sight too long. */
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !target.m_6084_() || !f_26135_.m_6779_(target)) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (f_26136_) {
            if (f_26135_.m_21574_().m_148306_(target)) unseenTicks = 0;
            else if (++unseenTicks > m_186073_(f_26138_)) return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    public void m_8056_() { unseenTicks = 0; }

    public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }

    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.m_26885_(f_26135_, target);
    }
}
