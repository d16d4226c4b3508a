// Stand-in for Minecraft's HurtByTargetGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** A new hit from a mob it may attack (and whose kind it does not ignore). */
    public boolean m_8036_() {
        LivingEntity by = f_26135_.m_21188_();
        // Unlike the game, the universal-anger game rule is not checked before the ignore list.
        if (f_26135_.m_21213_() == timestamp || by == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(by.getClass())) return false;
        return m_26150_(by, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        f_26137_ = f_26135_.m_5448_();
        timestamp = f_26135_.m_21213_();
        f_26138_ = 300;
        if (alertSameType) alertOthers();
        super.m_8056_();
    }

    /** Mobs of its own kind near it without a target take on the attacker too. */
    protected void alertOthers() {
        double d = m_7623_();
        List<? extends Mob> others = f_26135_.f_19853_.m_45976_(f_26135_.getClass(), f_26135_.m_142469_().m_82377_(d, 10.0D, d));
        for (Mob other : others) {
            // The game also skips mobs allied to the attacker; no alliance check is made here.
            if (other == f_26135_ || other.m_5448_() != null) continue;
            if (f_26135_ instanceof TamableAnimal t && t.m_142480_() != ((TamableAnimal) other).m_142480_()) continue;
            boolean ignored = false;
            for (Class<?> c : toIgnoreAlert) if (other.getClass() == c) ignored = true;
            if (!ignored) other.m_6710_(f_26135_.m_21188_());
        }
    }
}
