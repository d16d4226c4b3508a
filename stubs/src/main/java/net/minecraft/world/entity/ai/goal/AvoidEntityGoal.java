// Stand-in for Minecraft's AvoidEntityGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.pathfinder.Path;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected T f_25016_;
    protected final float f_25017_;
    protected Path f_25018_;
    protected final Class<T> f_25020_;
    private final TargetingConditions avoidEntityTargeting;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.f_25015_ = mob; this.f_25020_ = avoidClass; this.f_25017_ = maxDist;
        this.walkSpeedModifier = walkSpeed; this.sprintSpeedModifier = sprintSpeed;
        this.avoidEntityTargeting = TargetingConditions.m_148352_().m_26883_(maxDist).m_26888_(EntitySelector.f_20406_::test);
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** The nearest matching entity within range; the mob picks a spot 16 blocks straight away from it. */
    public boolean m_8036_() {
        f_25016_ = null;
        double best = Double.MAX_VALUE;
        for (T e : f_25015_.f_19853_.m_45976_(f_25020_, f_25015_.m_142469_().m_82377_(f_25017_, 3.0D, f_25017_))) {
            double d = f_25015_.m_20280_(e);
            if (d < best && avoidEntityTargeting.m_26885_(f_25015_, e)) { best = d; f_25016_ = e; }
        }
        if (f_25016_ == null) return false;
        double dx = f_25015_.m_20185_() - f_25016_.m_20185_(), dz = f_25015_.m_20189_() - f_25016_.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4D) { double a = f_25015_.m_21187_().nextDouble() * Math.PI * 2; dx = Math.cos(a); dz = Math.sin(a); len = 1.0D; }
        // The spot is exactly 16 blocks straight away at the mob's own height, while the game
        // picks a random spot up to 16 across and 7 up or down, and gives up unless it lies
        // farther from the threat.
        BlockPos away = new BlockPos(f_25015_.m_20185_() + dx / len * 16.0D, f_25015_.m_20186_(), f_25015_.m_20189_() + dz / len * 16.0D);
        f_25018_ = f_25015_.m_21573_().m_7864_(away, 0);
        return f_25018_ != null;
    }

    public boolean m_8045_() { return !f_25015_.m_21573_().m_26571_(); }

    public void m_8056_() { f_25015_.m_21573_().m_26536_(f_25018_, walkSpeedModifier); }

    public void m_8041_() { f_25016_ = null; }

    public void m_8037_() {
        f_25015_.m_21573_().m_26517_(f_25015_.m_20280_(f_25016_) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
    }
}
