// Stand-in for Minecraft's Projectile (stubs/, not the real game).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /**
     * Holds the entity; the game keeps its UUID and looks the owner up again after reload.
     */
    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }
    @Nullable public Entity m_37282_() { return owner; }

    // Sends it along (x, y, z) at the given speed, spread by the inaccuracy, and faces it that way.
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                f_19796_.nextGaussian() * 0.0075 * inaccuracy, f_19796_.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Math.atan2(v.f_82480_, h) * 180.0 / Math.PI));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}

    protected boolean m_5603_(Entity target) {
        // Never hits its owner; the game allows that once the shot has left the owner.
        return !target.m_5833_() && target.m_6084_() && target != owner && target != this && !(owner != null && owner.m_20363_(target));
    }
}
