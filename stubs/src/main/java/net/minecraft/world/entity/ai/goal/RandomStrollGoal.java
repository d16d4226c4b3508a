// Stand-in for Minecraft's RandomStrollGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    protected final int f_25730_;
    private double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.f_25725_ = mob; this.f_25729_ = speed; this.f_25730_ = interval;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** One try in `interval` ticks, and never while carrying a passenger. */
    public boolean m_8036_() {
        if (!f_25725_.m_20197_().isEmpty() || f_25725_.m_21187_().nextInt(m_186073_(f_25730_)) != 0) return false;
        Vec3 pos = m_7037_();
        if (pos == null) return false;
        wantedX = pos.f_82479_; wantedY = pos.f_82480_; wantedZ = pos.f_82481_;
        return true;
    }

    /** A random spot up to 10 blocks away across, at the mob's own height. */
    @Nullable
    protected Vec3 m_7037_() {
        return new Vec3(f_25725_.m_20185_() + f_25725_.m_21187_().nextInt(21) - 10, f_25725_.m_20186_(), f_25725_.m_20189_() + f_25725_.m_21187_().nextInt(21) - 10);
    }

    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_() && f_25725_.m_20197_().isEmpty(); }

    public void m_8056_() { f_25725_.m_21573_().m_26519_(wantedX, wantedY, wantedZ, f_25729_); }

    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
