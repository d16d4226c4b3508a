// Stand-in for Minecraft's OwnerHurtByTargetGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Targets whoever last hurt the owner; the timestamp stored on start keeps one hurt from
 * triggering twice.
 */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tame) { super(tame, false); this.tameAnimal = tame; this.m_7021_(EnumSet.of(Flag.TARGET)); }

    /** A tame, standing mob whose owner was just hit goes for the attacker. */
    public boolean m_8036_() {
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_()) return false;
        LivingEntity owner = tameAnimal.m_142480_();
        if (owner == null) return false;
        ownerLastHurtBy = owner.m_21188_();
        return owner.m_21213_() != timestamp && m_26150_(ownerLastHurtBy, TargetingConditions.f_26872_) && tameAnimal.m_7757_(ownerLastHurtBy, owner);
    }

    public void m_8056_() {
        f_26135_.m_6710_(ownerLastHurtBy);
        LivingEntity owner = tameAnimal.m_142480_();
        if (owner != null) timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
