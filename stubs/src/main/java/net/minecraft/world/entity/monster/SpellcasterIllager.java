// Stand-in for Minecraft's SpellcasterIllager (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
    private int spellCastingTickCount;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) { super(type, level); }

    public boolean m_33736_() { return spellCastingTickCount > 0; }

    protected void m_8024_() {
        super.m_8024_();
        if (spellCastingTickCount > 0) --spellCastingTickCount;
    }

    /** With a living target and no spell going, casts once its interval is over: a warm-up, then the spell. */
    public abstract class SpellcasterUseSpellGoal extends Goal {
        protected int f_33774_;
        protected int f_33775_;

        public boolean m_8036_() {
            LivingEntity target = SpellcasterIllager.this.m_5448_();
            return target != null && target.m_6084_() && !m_33736_() && SpellcasterIllager.this.f_19797_ >= f_33775_;
        }

        public boolean m_8045_() {
            LivingEntity target = SpellcasterIllager.this.m_5448_();
            return target != null && target.m_6084_() && f_33774_ > 0;
        }

        public void m_8056_() {
            // Fixed 20-tick warm-up; the game asks an overridable warm-up method, and also sets
            // the spell type and plays its prepare sound.
            f_33774_ = m_183277_(20);
            spellCastingTickCount = m_8069_();
            f_33775_ = SpellcasterIllager.this.f_19797_ + m_8089_();
        }

        public void m_8037_() {
            --f_33774_;
            if (f_33774_ == 0) m_8130_();
        }

        protected abstract void m_8130_();
        protected abstract int m_8069_();
        protected abstract int m_8089_();
    }
}
