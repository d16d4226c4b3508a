/*
 * Drives a mob to its live target, places the target on the mob when close, and then steers toward
 * a path taken from the destination supplier. m_8036_ caches a path to the target in path, and
 * m_8056_ follows that path at speed 3. m_8037_ keeps running while m_8045_ finds the target
 * alive, inside m_21444_ and not a player flagged by m_5833_ or m_7500_.
 */
package valriren.berserksandbosses.Entity;

import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class KidnapGoal extends Goal {
    protected Mob mob;
    protected Path path;
    protected Supplier<Path> destination;

    public KidnapGoal(Mob mob, Supplier<Path> destination) {
        this.mob = mob;
        this.destination = destination;
    }

    @Override
    public boolean m_8036_() {
        long gameTime = this.mob.m_183503_().m_46467_();
        // A start is tried only on game times divisible by 100. At time 250 the remainder is 50
        // and the goal refuses, while at 300 it goes on to check the target.
        if (gameTime % 100L != 0L) {
            return false;
        } else {
            LivingEntity livingentity = this.mob.m_5448_();
            if(livingentity == null) {
                return false;
            } else if(!livingentity.m_6084_()) {
                return false;
            } else {
                // The path is kept for m_8056_. When m_6570_ returns null the goal does not start,
                // so a null path is never followed from here.
                this.path = this.mob.m_21573_().m_6570_(livingentity, 1);
                return this.path != null;
            }
        }
    }

    @Override
    public boolean m_8045_() {
        LivingEntity livingentity = this.mob.m_5448_();
        if(livingentity == null) {
            return false;
        } else if(!livingentity.m_6084_()) {
            return false;
        } else if(!this.mob.m_21444_(livingentity.m_142538_())) {
            return false;
        } else {
            // A non-player target passes once the first three checks hold. A player target ends
            // the goal when either m_5833_ or m_7500_ is true.
            return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player) livingentity).m_7500_();
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        if(this.mob.m_5448_() == null) return;
        this.mob.m_21573_().m_26536_(this.path, 3D);
    }

    @Override
    public void m_8037_() {
        if(this.mob.m_5448_() == null) return;
        // Nothing happens until m_20280_ between the target and the mob drops below
        // getAttackReachSqr.
        if(this.mob.m_5448_().m_20280_(this.mob) < this.getAttackReachSqr(this.mob.m_5448_())) {
            // The target counts as carried once it is in the mob's m_20197_ collection and one of
            // the two reports m_20159_. Then a new supplier path is requested only when navigation
            // reports m_26571_, so each supplied path is finished before the next is asked for.
            // Otherwise the target is mounted onto the mob.
            if((this.mob.m_5448_().m_20159_() || this.mob.m_20159_()) && this.mob.m_20197_().contains(this.mob.m_5448_())) {
                if(this.mob.m_21573_().m_26571_()) {
                    this.mob.m_21573_().m_26536_(this.destination.get(), 3D);
                }
            } else {
                this.mob.m_5448_().m_7998_(this.mob, true);
                this.mob.canBeRiddenInWater(this.mob.m_5448_());
            }
        }
    }

    protected double getAttackReachSqr(LivingEntity attackTarget) {
        // Both widths are added to 8. For example, two entities of width 0.6 give 0.6 + 0.6 + 8 =
        // 9.2, which is compared as-is with m_20280_.
        return this.mob.m_20205_() + attackTarget.m_20205_() + 8F;
    }
}
