// Stand-in for Minecraft's LeapAtTargetGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity target;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) { this.mob = mob; this.yd = yd; this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE)); }

    /** On the ground, with a target 2 to 4 blocks away, one try in five. */
    public boolean m_8036_() {
        if (mob.m_20159_() || !mob.f_19861_) return false;
        target = mob.m_5448_();
        if (target == null) return false;
        double d = mob.m_20280_(target);
        // m_186073_ leaves 5 as it is in this stub, while the game halves it, rounding up, to 3.
        return d >= 4.0D && d <= 16.0D && mob.m_21187_().nextInt(m_186073_(5)) == 0;
    }

    public boolean m_8045_() { return !mob.f_19861_; }

    public void m_8056_() {
        Vec3 v = mob.m_20184_();
        double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len > 1.0E-4D) { dx = dx / len * 0.4D + v.f_82479_ * 0.2D; dz = dz / len * 0.4D + v.f_82481_ * 0.2D; }
        mob.m_20256_(new Vec3(dx, yd, dz));
    }
}
