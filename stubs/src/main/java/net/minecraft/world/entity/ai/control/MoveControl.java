// Stand-in for Minecraft's MoveControl (stubs/, not the real game).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected boolean wanted;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed; wanted = true;
    }

    public boolean m_24995_() { return wanted; }

    /** Heads straight for the wanted position handed this tick: in three dimensions in a fluid, otherwise along the ground. */
    public void m_8126_() {
        if (!wanted) return;
        wanted = false;
        boolean free = f_24974_.m_20069_() || f_24974_.m_20077_();
        moveToward(f_24975_, f_24976_, f_24977_, f_24978_ * f_24974_.m_21133_(Attributes.f_22279_), free);
    }

    /** Sets the mob's delta movement toward the point, at most the given blocks per tick, and turns it that way. */
    protected void moveToward(double x, double y, double z, double speed, boolean threeD) {
        double dx = x - f_24974_.m_20185_(), dy = threeD ? y - f_24974_.m_20186_() : 0.0D, dz = z - f_24974_.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4D) return;
        double k = Math.min(dist, speed) / dist;
        Vec3 old = f_24974_.m_20184_();
        f_24974_.m_20256_(new Vec3(dx * k, threeD ? dy * k : old.f_82480_, dz * k));
        if (dx * dx + dz * dz > 1.0E-6D) f_24974_.m_146922_((float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F);
    }
}
