// Stand-in for Minecraft's FollowOwnerGoal (stubs/, not the real game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private int timeToRecalcPath;
    private final float stopDistance, startDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable; this.speedModifier = speed; this.startDistance = startDistance; this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity o = tamable.m_142480_();
        if (o == null || o.m_5833_() || tamable.m_21827_() || tamable.m_20280_(o) < (double) (startDistance * startDistance)) return false;
        owner = o;
        return true;
    }

    public boolean m_8045_() {
        return !tamable.m_21573_().m_26571_() && !tamable.m_21827_() && tamable.m_20280_(owner) > (double) (stopDistance * stopDistance);
    }

    public void m_8056_() { timeToRecalcPath = 0; }

    public void m_8041_() { owner = null; tamable.m_21573_().m_26573_(); }

    public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10.0F, 30.0F);
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = m_183277_(10);
            // This always paths, while the game skips leashed or riding pets and, at 12 or more
            // blocks, tries to teleport the pet near its owner instead.
            tamable.m_21573_().m_5624_(owner, speedModifier);
        }
    }
}
