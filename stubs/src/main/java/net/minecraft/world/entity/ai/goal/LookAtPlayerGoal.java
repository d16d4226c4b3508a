// Stand-in for Minecraft's LookAtPlayerGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected final Class<? extends LivingEntity> f_25517_;
    protected final float f_25514_;
    protected LivingEntity f_25513_;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob; this.f_25517_ = lookAtType; this.f_25514_ = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    /** With a 2% chance: its target if it has one, else the nearest entity of the type within range. */
    public boolean m_8036_() {
        if (f_25512_.m_21187_().nextFloat() >= 0.02F) return false;
        f_25513_ = f_25512_.m_5448_();
        if (f_25513_ == null) {
            double best = f_25514_ * f_25514_;
            // Every living entity of the type in the box counts here, where the game also filters
            // candidates with its targeting conditions.
            for (LivingEntity e : f_25512_.f_19853_.m_45976_(f_25517_, f_25512_.m_142469_().m_82377_(f_25514_, 3.0D, f_25514_))) {
                double d = f_25512_.m_20280_(e);
                if (e != f_25512_ && e.m_6084_() && d <= best) { best = d; f_25513_ = e; }
            }
        }
        return f_25513_ != null;
    }

    public boolean m_8045_() {
        return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= (double) (f_25514_ * f_25514_) && lookTime > 0;
    }

    public void m_8056_() { lookTime = 40 + f_25512_.m_21187_().nextInt(40); }
    public void m_8041_() { f_25513_ = null; }

    public void m_8037_() {
        if (f_25513_.m_6084_()) f_25512_.m_21563_().m_24960_(f_25513_, 10.0F, 30.0F);
        --lookTime;
    }
}
