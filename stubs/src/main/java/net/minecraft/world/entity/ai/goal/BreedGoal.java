// Stand-in for Minecraft's BreedGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final Class<? extends Animal> partnerClass;
    protected Animal f_25115_;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speed, Class<? extends Animal> partnerClass) {
        this.f_25113_ = animal; this.speedModifier = speed; this.partnerClass = partnerClass;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** In love, with the nearest mate it may mate with within 8 blocks. */
    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = null;
        double best = Double.MAX_VALUE;
        for (Animal a : f_25113_.f_19853_.m_45976_(partnerClass, f_25113_.m_142469_().m_82400_(8.0D))) {
            double d = f_25113_.m_20280_(a);
            if (a != f_25113_ && f_25113_.m_7848_(a) && d < best) { best = d; f_25115_ = a; }
        }
        return f_25115_ != null;
    }

    public boolean m_8045_() { return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60; }

    public void m_8041_() { f_25115_ = null; loveTime = 0; }

    /** Walks to the mate; after 60 ticks within 3 blocks the pair breeds. */
    public void m_8037_() {
        // The pitch limit is a fixed 30 here, where the game's goal passes the mob's own maximum
        // head pitch.
        f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, 30.0F);
        f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
        ++loveTime;
        if (loveTime >= m_183277_(60) && f_25113_.m_20280_(f_25115_) < 9.0D && f_25113_.f_19853_ instanceof ServerLevel level) {
            f_25113_.m_27563_(level, f_25115_);
        }
    }
}
