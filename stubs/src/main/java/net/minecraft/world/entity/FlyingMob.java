// Stand-in for Minecraft's FlyingMob (stubs/, not the real game).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) { super(type, level); }

    @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    // Flies without gravity: moves by its delta movement, which then slows a little.
    @Override
    public void m_7023_(Vec3 input) {
        float drag = m_20069_() ? 0.8F : m_20077_() ? 0.5F : 0.91F;
        m_19920_(0.02F, input);
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(drag));
        m_21043_(this, false);
    }
}
