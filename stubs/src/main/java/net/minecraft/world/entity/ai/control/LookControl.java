// Stand-in for Minecraft's LookControl (stubs/, not the real game).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob f_24937_;
    private double wantedX, wantedY, wantedZ;
    private boolean wanted;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    /**
     * maxYaw and maxPitch are ignored, and m_8128_ snaps straight at the point, while the game
     * turns at most that far each tick.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        set(entity.m_20185_(), entity instanceof LivingEntity ? entity.m_20188_() : entity.m_20186_(), entity.m_20189_());
    }

    public void m_24964_(Vec3 pos) { set(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    private void set(double x, double y, double z) { wantedX = x; wantedY = y; wantedZ = z; wanted = true; }

    /** Turns the head toward the point set this tick. */
    public void m_8128_() {
        if (!wanted) return;
        wanted = false;
        double dx = wantedX - f_24937_.m_20185_(), dy = wantedY - f_24937_.m_20188_(), dz = wantedZ - f_24937_.m_20189_();
        f_24937_.m_5616_((float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F);
        f_24937_.m_146926_((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
    }
}
