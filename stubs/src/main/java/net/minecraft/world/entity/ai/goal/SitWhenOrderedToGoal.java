// Stand-in for Minecraft's SitWhenOrderedToGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE)); }

    public boolean m_8045_() { return mob.m_21827_(); }

    /** A tame mob on dry ground sits when ordered, unless its nearby owner is under attack. */
    public boolean m_8036_() {
        if (!mob.m_21824_() || mob.m_20069_() || !mob.f_19861_) return false;
        LivingEntity owner = mob.m_142480_();
        if (owner == null) return true;
        return mob.m_20280_(owner) < 144.0D && owner.m_21188_() != null ? false : mob.m_21827_();
    }

    public void m_8056_() { mob.m_21573_().m_26573_(); mob.m_21837_(true); }

    public void m_8041_() { mob.m_21837_(false); }
}
