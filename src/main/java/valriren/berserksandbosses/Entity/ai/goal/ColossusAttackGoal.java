/*
 * Melee goal for TectonicColossus2 that runs while m_5448_ is non-null. Each tick it turns toward
 * that entity. When m_20270_ is 3 or more it walks closer; when nearer it runs a looping counter
 * in attackTime and calls m_7327_ on the count of 4 if the squared distance is within reach.
 * Starting and stopping flip m_21561_, and stopping also sets attackTime back to -1.
 */
package valriren.berserksandbosses.Entity.ai.goal;

import valriren.berserksandbosses.Entity.mobs.TectonicColossus2;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

@Deprecated
public class ColossusAttackGoal extends Goal {

    private final TectonicColossus2 entity;
    private int statecheck;
    private double moveSpeedAmp = 1.0D;
    private int attackTime = -1;

    public ColossusAttackGoal(TectonicColossus2 mob, double moveSpeedAmpIn, int state) {
        this.entity = mob;
        this.moveSpeedAmp = moveSpeedAmpIn;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.statecheck = state;
    }

    @Override
    public boolean m_8036_() {
        return this.entity.m_5448_() != null;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();

    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.entity.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.entity.m_21561_(false);
        this.attackTime = -1;
    }


    @Override
    public void m_8037_() {
        LivingEntity livingentity = this.entity.m_5448_();
        if (livingentity != null) {
            // Movement and the attack counter's reset and swing all sit behind this line-of-sight
            // result. Without sight, the goal only turns toward the entity and increments the
            // counter.
            boolean inLineOfSight = this.entity.m_21574_().m_148306_(livingentity);

            this.attackTime++;
            this.entity.m_21391_(livingentity, 30.0F, 30.0F);
            double distanceSqr = this.entity.m_20275_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
            double attackReachSqr = this.getAttackReachSqr(livingentity);
            if (inLineOfSight) {
                if (this.entity.m_20270_(livingentity) >= 3) {
                    this.entity.m_21573_().m_5624_(livingentity, this.moveSpeedAmp);
                    // Walking resets the counter. Counting then runs -4 to 4, so the first swing
                    // comes 9 ticks after closing in. After that, values 5 to 8 follow, and 8
                    // drops back to -5, so close range gives one swing every 13 ticks.
                    this.attackTime = -5;


                } else {
                    if (this.attackTime == 4) {
                        this.entity.m_21573_().m_5624_(livingentity, this.moveSpeedAmp);

                        if (distanceSqr <= attackReachSqr) {


                            this.entity.m_7327_(livingentity);

                        }
                        // This runs on every count of 4, whether or not the reach check passed.
                        livingentity.f_19802_=0;
                    }
                    if (this.attackTime >= 8){
                        this.attackTime = -5;
                    }
                }
            }
        }
    }

    /**
     * Example: a width of 1.5 gives 3*3 = 9, plus a target width of 0.6 gives 9.6. This is
     * compared against distanceSqr, not its root.
     */
    protected double getAttackReachSqr(LivingEntity attackTarget) {
        return this.entity.m_20205_() * 2.0F * this.entity.m_20205_() * 2.0F + attackTarget.m_20205_();
    }


}
