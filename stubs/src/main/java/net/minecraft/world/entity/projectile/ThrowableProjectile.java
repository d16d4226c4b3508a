// Stand-in for Minecraft's ThrowableProjectile (stubs/, not the real game).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    protected float m_7139_() { return 0.03F; }

    // Moves by its velocity; the first entity on the way, else the first block that stops motion, is hit.
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), delta = m_20184_();
        HitResult hit = null;
        double best = Double.MAX_VALUE;
        AABB sweep = m_142469_().m_82369_(delta).m_82400_(1.0);
        // Nine sampled points; any entity hit wins over blocks, unlike the game, which traces the
        // exact path and stops the entity search at a nearer block.
        for (Entity e : f_19853_.m_6249_(this, sweep, this::m_5603_)) {
            AABB box = e.m_142469_().m_82400_(0.3);
            for (int i = 0; i <= 8; i++) {
                Vec3 p = from.m_82549_(delta.m_82490_(i / 8.0));
                if (box.m_82390_(p)) {
                    double d = from.m_82557_(p);
                    if (d < best) { best = d; hit = new EntityHitResult(e); }
                    break;
                }
            }
        }
        if (hit == null) {
            int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 4));
            for (int i = 1; i <= steps && hit == null; i++) {
                Vec3 p = from.m_82549_(delta.m_82490_((double) i / steps));
                BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
                BlockState state = f_19853_.m_8055_(pos);
                // Checks material only and always reports the top face; the game traces collision
                // shapes and reports the face struck.
                if (!state.m_60795_() && state.m_60767_().m_76333_()) hit = new BlockHitResult(p, Direction.UP, pos, false);
            }
        }
        if (hit != null) m_6532_(hit);
        if (m_146910_()) return;
        Vec3 next = from.m_82549_(delta);
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        double drag = m_20069_() ? 0.8 : 0.99;
        Vec3 d = delta.m_82490_(drag);
        m_20256_(m_20068_() ? d : d.m_82520_(0.0, -m_7139_(), 0.0));
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
