/*
 * Goal in which a mob reaches its target, calls m_7998_ on it with the mob, remembers where that
 * first happened, and then follows a supplied path. When navigation reports m_26571_ or the path
 * reports m_77392_, it calls m_8127_ on the target, blocks pickups for 20 ticks and heads back to
 * the remembered spot. It continues while the target is alive, not m_5833_ and, for players, not
 * m_7500_. Stopping clears the target and forgets the spot.
 */
package valriren.berserksandbosses.Entity.ai.goal;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class KidnapGoal extends Goal {

    private final Mob mob;
    private BlockPos prevPos;
    /**
     * Lets prevPos record only the mob's position at first contact in a run, not on every tick of
     * carrying.
     */
    private boolean posAssigned;

    private boolean shouldPickup = true;
    private int pickupCooldown;

    /**
     * Read through get() on every use, so the caller can change the path between ticks.
     */
    private Supplier<Path> path;
    public KidnapGoal(Mob mob, Supplier<Path> path) {
        this.mob = mob;
        this.path = path;
    }
    @Override
    public boolean m_8036_() {
        return this.mob.m_5448_() != null;
    }


    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        if(target == null) return false;
        if(!target.m_6084_()) return false;
        if(target instanceof Player player) {
            if(target.m_5833_() || player.m_7500_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void m_8056_() {}

    @Override
    public void m_8041_() {
        this.mob.m_6710_(null);
        posAssigned = false;
    }

    @Override
    public void m_8037_() {
        pickupCooldown--;
        LivingEntity target = this.mob.m_5448_();

        // After a drop sets the cooldown to 20, pickup is allowed again 21 ticks later.
        if(pickupCooldown < 0) shouldPickup = true;

        if(target != null) {
            if(shouldPickup) this.mob.m_21573_().m_26536_(mob.m_21573_().m_7864_(target.m_20097_(),1),3);

            // Contact means the mob's box grown by 0.2 overlaps the target's box.
            if(this.mob.m_142469_().m_82400_(0.2F).m_82381_(target.m_142469_())) {

                // Passes when neither entity reports m_20159_, or when the target is already in
                // the mob's m_20197_ list, so the path is reissued every tick while carrying.
                if((!target.m_20159_() && !mob.m_20159_()) || mob.m_20197_().contains(target)) {
                    if(shouldPickup) {
                        target.m_7998_(this.mob, true);

                        if(!posAssigned) {
                            prevPos = mob.m_20097_();
                            posAssigned = true;
                        }

                        mob.m_21573_().m_26536_(path.get(),3);
                    }
                }
                // Checked on every contact tick, pickup or not, so the drop and the return also
                // happen once the path is done.
                if(mob.m_21573_().m_26571_() || path.get().m_77392_()) {
                    target.m_8127_();
                    shouldPickup = false;
                    pickupCooldown = 20;
                    if(prevPos != null) {
                        mob.m_21573_().m_26536_(mob.m_21573_().m_7864_(prevPos,1),5);
                    }
                }
            }
        }
    }

}
