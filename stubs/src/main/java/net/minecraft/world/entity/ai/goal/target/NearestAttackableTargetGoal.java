// Stand-in for Minecraft's NearestAttackableTargetGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, mustSee, false); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee, Predicate<LivingEntity> selector) { this(mob, type, 10, mustSee, false, selector); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee, boolean mustReach) { this(mob, type, 10, mustSee, mustReach, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = type;
        this.f_26049_ = m_186073_(randomInterval);
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26888_(selector);
    }

    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_21187_().nextInt(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }

    /** The nearest entity of the type in follow range that the conditions allow. */
    protected void m_26073_() {
        double range = m_7623_();
        f_26051_.m_26883_(range);
        // The game looks players up through the level's player list, not a box; here a player type
        // gets a box as tall as it is wide.
        AABB box = f_26135_.m_142469_().m_82377_(range, Player.class.isAssignableFrom(f_26048_) ? range : 4.0D, range);
        f_26050_ = null;
        double best = Double.MAX_VALUE;
        for (T e : f_26135_.f_19853_.m_45976_(f_26048_, box)) {
            double d = f_26135_.m_20280_(e);
            if (d < best && f_26051_.m_26885_(f_26135_, e)) { best = d; f_26050_ = e; }
        }
    }

    public void m_8056_() { f_26135_.m_6710_(f_26050_); super.m_8056_(); }
}
