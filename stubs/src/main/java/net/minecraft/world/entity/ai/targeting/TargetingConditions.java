// Stand-in for Minecraft's TargetingConditions (stubs/, not the real game).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private final boolean combat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.combat = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

    public TargetingConditions m_26883_(double range) { this.range = range; return this; }
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }
    public TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }

    /** Whether the attacker (may be null) may target the given entity. */
    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || target.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (combat && target instanceof Player player && player.m_7500_()) return false;
        if (attacker != null) {
            // The game also rejects allied targets.
            if (combat && !attacker.m_6779_(target)) return false;
            // The game scales the range by the target's visibility, with a 2-block floor; here it
            // is used as set.
            if (range > 0.0D && attacker.m_20280_(target) > range * range) return false;
            if (combat && checkLineOfSight && attacker instanceof Mob mob && !mob.m_21574_().m_148306_(target)) return false;
        }
        return true;
    }
}
