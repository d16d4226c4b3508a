/*
 * A flying Phantom variant that turns exact vanilla striders, phantoms and axolotls into their
 * Berserk counterparts on contact. Its only target goals pick those three types, and
 * SweepAttackGoal moves the inherited move point f_33097_ onto the target each tick. On contact,
 * both SweepAttackGoal.m_8037_ and m_8119_ spawn a Berserk entity in the target's place and remove
 * the target and the soulflame. CircleAroundGoal orbits the anchor f_33098_ by writing the same
 * f_33097_, and MergeGoal paths straight to the target. Movement is reworked in m_7023_ and
 * m_8107_, and m_8024_ adds climbing toward targets above.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class MaliceSoulflame extends Phantom {
    /**
     * The margin by which the target's m_20188_ must exceed this soulflame's before m_8024_ pushes
     * upward. It starts at 2 and is re-rolled every 100 calls of m_8024_.
     */
    private float allowedHeightOffset = 2.0F;
    /**
     * Countdown for re-rolling allowedHeightOffset. Because it starts at 0, it reaches -1 on the
     * first m_8024_ call, so the initial 2 is replaced at once.
     */
    private int nextHeightOffsetChangeTick;
    /**
     * Read by CircleAroundGoal.m_8036_ and cleared in SweepAttackGoal.m_8041_.
     */
    boolean sweeping = false;

    public MaliceSoulflame(EntityType<? extends MaliceSoulflame> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8107_() {
        // Damps falling in the air. While f_19861_ is false and vertical velocity is negative, y
        // is multiplied by 0.6, so -0.5 becomes -0.3 each call, while x and z are kept.
        if (!this.f_19861_ && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }
        // Only when the level's f_46443_ is set, two particles are emitted per call at positions
        // from m_20208_(0.5), m_20187_() and m_20262_(0.5), with zero velocity.
        if(f_19853_.f_46443_){
            for(int i = 0; i < 2; i++){
                f_19853_.m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }
        // Runs after the damping, so the inherited logic works with the reduced velocity.
        super.m_8107_();
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // The water and lava branches accelerate by a fixed 0.02 and then keep 0.8 or 0.5 of the
        // velocity after moving. Only the last branch uses block friction.
        if (this.m_20069_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8F));
        } else if (this.m_20077_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
        } else {
            // Friction is read from the block one below the current position.
            BlockPos blockpos = new BlockPos(this.m_20185_(), this.m_20186_() - 1.0D, this.m_20189_());
            float friction = 0.91F;
            if (this.f_19861_) {
                // On the ground the block's getFriction is scaled by 0.91. In the air friction
                // stays 0.91, where 0.91³ ≈ 0.754 gives a speedFactor of about 0.216, which the
                // air acceleration ignores.
                friction = this.f_19853_.m_8055_(blockpos).getFriction(f_19853_, blockpos, this) * 0.91F;
            }

            // Ground friction 0.6 gives friction = 0.546, friction³ ≈ 0.163 and speedFactor ≈ 1.0, so
            // ground acceleration is about 0.1. In the air the fixed 0.02 is used instead.
            float speedFactor = 0.16277137F / (friction * friction * friction);
            // Same formula as above, so friction gets the same value again.
            friction = 0.91F;
            if (this.f_19861_) {
                friction = this.f_19853_.m_8055_(blockpos).getFriction(f_19853_, blockpos, this) * 0.91F;
            }

            // Ground acceleration shrinks on slippery blocks. A getFriction of 0.98 gives friction
            // 0.8918 and friction³ ≈ 0.709, so speedFactor ≈ 0.230 and acceleration ≈ 0.023
            // instead of about 0.1.
            this.m_19920_(this.f_19861_ ? 0.1F * speedFactor : 0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by friction after the move, so the next call starts with this
            // reduced momentum.
            this.m_20256_(this.m_20184_().m_82490_(friction));
        }

        this.m_21043_(this, false);
    }


    @Override
    protected void m_8024_() {
        // Every 100 calls the offset becomes 0.5 plus three times a Gaussian draw. A draw of 1.0
        // gives 3.5 and a draw of -1.0 gives -2.5, and a negative offset lets climbing start even
        // for a target slightly below.
        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = 0.5F + (float)this.f_19796_.nextGaussian() * 3.0F;
        }

        LivingEntity livingentity = this.m_5448_();
        // Climbing needs two things: the target's m_20188_ must be higher than this soulflame's by
        // more than allowedHeightOffset, and m_6779_ must hold for the target.
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();
            // Pulls y velocity toward 0.3. From 0 it adds 0.09, from 0.3 it adds nothing, and from
            // 0.5 it subtracts 0.06.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3F - vec3.f_82480_) * 0.3F, 0.0D));
            this.f_19812_ = true;
        }

        // The inherited step runs after the climb adjustment, so it sees the raised velocity.
        super.m_8024_();
    }

    @NotNull
    @Override
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        return new FlyingPathNavigation(this, pLevel);
    }

    @Override
    protected int m_5639_(float pDistance, float pDamageMultiplier) {
        return 0;//takes no fall damage
    }

    @Override
    protected void m_8099_() {
        // super.m_8099_ is not called, so only the goals registered here apply. All three target
        // types share priority 1, each limited to the exact vanilla type that contact converts.
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Strider.class, true, (entity) -> entity.m_6095_().equals(EntityType.f_20482_)));
        this.f_21345_.m_25352_(3, new MaliceSoulflame.CircleAroundGoal());
        // SweepAttackGoal at 2 ranks ahead of CircleAroundGoal and MergeGoal, which both sit at 3.
        this.f_21345_.m_25352_(2, new MaliceSoulflame.SweepAttackGoal());
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Phantom.class, true, (entity) -> entity.m_6095_().equals(EntityType.f_20509_)));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Axolotl.class, true, (entity) -> entity.m_6095_().equals(EntityType.f_147039_)));
        this.f_21345_.m_25352_(3, new MergeGoal());
    }

    /**
     * Chases the current target by setting f_33097_ to its position each tick, quits while cats
     * are near, and converts a target it touches.
     */
    public class SweepAttackGoal extends Phantom.PhantomMoveTargetGoal {
        /**
         * Cats are scanned at most once per 20 ticks. Between scans, the cached isScaredOfCat
         * result decides.
         */
        private static final int CAT_SEARCH_TICK_DELAY = 20;
        private boolean isScaredOfCat;
        private int catSearchTick;

        public SweepAttackGoal() {
            super();
        }

        @Override
        public boolean m_8036_() {
            // nextInt(10) >= 4 accepts the draws 4 through 9, six out of ten, so a present target
            // starts the goal on about 60% of checks.
            return MaliceSoulflame.this.m_5448_() != null && MaliceSoulflame.this.f_19796_.nextInt(10) >= 4;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity livingentity = MaliceSoulflame.this.m_5448_();
            if(livingentity == null) {
                return false;
            } else if(!livingentity.m_6084_()) {
                return false;
            } else {
                if(livingentity instanceof Player && (livingentity.m_5833_() || ((Player) livingentity).m_7500_())) {
                    return false;
                } else {
                    // For example, at f_19797_ 41 with catSearchTick 40, a scan runs and the next
                    // scan waits until after tick 61.
                    if(MaliceSoulflame.this.f_19797_ > this.catSearchTick) {
                        this.catSearchTick = MaliceSoulflame.this.f_19797_ + CAT_SEARCH_TICK_DELAY;
                        // Finds cats within 16 blocks of the bounding box on each side, filtered
                        // by EntitySelector.f_20402_, and calls m_28167_() on each one.
                        List<Cat> list = MaliceSoulflame.this.f_19853_.m_6443_(Cat.class, MaliceSoulflame.this.m_142469_().m_82400_(16.0D), EntitySelector.f_20402_);

                        for(Cat cat : list) {
                            cat.m_28167_();
                        }

                        // Any cat found ends the goal until a later scan comes back empty.
                        this.isScaredOfCat = !list.isEmpty();
                    }

                    return !this.isScaredOfCat;
                }
            }
        }

        @Override
        public void m_8056_() {}

        @Override
        public void m_8041_() {
            // Clearing the target also idles m_8119_ and MergeGoal, since both return early
            // without a target, until a target goal picks a new one.
            MaliceSoulflame.this.m_6710_(null);
            MaliceSoulflame.this.sweeping = false;//sets sweeping to false so circle can work
        }

        @Override
        public void m_8037_() {
            LivingEntity livingentity = MaliceSoulflame.this.m_5448_();
            if (livingentity != null) {
                MaliceSoulflame.this.f_33097_ = new Vec3(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                // Contact means this bounding box, grown by 0.5 on each side, intersects the
                // target's box.
                if (MaliceSoulflame.this.m_142469_().m_82400_(0.5D).m_82381_(livingentity.m_142469_())) {
                    // The exact vanilla type must match and the target must not already be the
                    // Berserk class, so a converted mob is never converted again.
                    if((livingentity.m_6095_().equals(EntityType.f_147039_) && !(livingentity instanceof BerserkAxolotl))) {
                        BerserkAxolotl toSpawn = new BerserkAxolotl(EntityRegistry.BERSERK_AXOLOTL.get(), MaliceSoulflame.this.f_19853_);
                        // The replacement takes the target's position before the target and this
                        // soulflame are both removed.
                        toSpawn.m_146884_(livingentity.m_20182_());
                        MaliceSoulflame.this.f_19853_.m_7967_(toSpawn);
                        livingentity.m_146870_();
                        MaliceSoulflame.this.m_146870_();
                    } else if((livingentity.m_6095_().equals(EntityType.f_20482_) && !(livingentity instanceof BerserkStrider))) {
                        BerserkStrider toSpawn = new BerserkStrider(EntityRegistry.BERSERK_STRIDER.get(), MaliceSoulflame.this.f_19853_);
                        toSpawn.m_146884_(livingentity.m_20182_());
                        MaliceSoulflame.this.f_19853_.m_7967_(toSpawn);
                        livingentity.m_146870_();
                        MaliceSoulflame.this.m_146870_();
                    } else if((livingentity.m_6095_().equals(EntityType.f_20509_) && !(livingentity instanceof BerserkPhantom))) {
                        BerserkPhantom toSpawn = new BerserkPhantom(EntityRegistry.BERSERK_PHANTOM.get(), MaliceSoulflame.this.f_19853_);
                        toSpawn.m_146884_(livingentity.m_20182_());
                        MaliceSoulflame.this.f_19853_.m_7967_(toSpawn);
                        livingentity.m_146870_();
                        MaliceSoulflame.this.m_146870_();
                    }
                }
            }
        }
    }

    /**
     * Orbits the anchor f_33098_ by moving f_33097_ around a circle whose radius, height and
     * direction drift at random.
     */
    public class CircleAroundGoal extends Phantom.PhantomMoveTargetGoal {
        private float angle;
        private float distance;
        private float height;
        /**
         * Either 1 or -1; it gives the sign of each 15-degree step in selectNext.
         */
        private float clockwise;

        CircleAroundGoal() {
            super();
        }

        @Override
        public boolean m_8036_() {
            // Starts when there is no target or when sweeping is false.
            return MaliceSoulflame.this.m_5448_() == null || !MaliceSoulflame.this.sweeping;
        }

        @Override
        public void m_8056_() {
            // Draws a radius from [5, 15), a height from [-4, 5) and a random direction, then
            // picks a first point.
            this.distance = 5.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 10.0F;
            this.height = -4.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 9.0F;
            this.clockwise = MaliceSoulflame.this.f_19796_.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }

        @Override
        public void m_8037_() {
            // Each tick has about a 1 in m_183277_(350) chance of a new height. Radius and angle
            // change on their own 250 and 450 odds.
            if (MaliceSoulflame.this.f_19796_.nextInt(m_183277_(350)) == 0) {
                this.height = -4.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 9.0F;
            }

            if (MaliceSoulflame.this.f_19796_.nextInt(m_183277_(250)) == 0) {
                // The radius grows by 1 until it passes 15, then wraps to 5 and reverses
                // direction. For example, 14.5 becomes 15.5, which resets to 5 and flips
                // clockwise.
                ++this.distance;
                if (this.distance > 15.0F) {
                    this.distance = 5.0F;
                    this.clockwise = -this.clockwise;
                }
            }

            if (MaliceSoulflame.this.f_19796_.nextInt(m_183277_(450)) == 0) {
                this.angle = MaliceSoulflame.this.f_19796_.nextFloat() * 2.0F * (float)Math.PI;
                this.selectNext();
            }

            // When the inherited m_33246_ reports true, the next point on the circle is chosen.
            if (this.m_33246_()) {
                this.selectNext();
            }

            // If the point is below and the block under this soulflame is not reported empty by
            // m_46859_, height is raised to at least 1. The next check mirrors this upward,
            // capping height at -1.
            if (MaliceSoulflame.this.f_33097_.f_82480_ < MaliceSoulflame.this.m_20186_() && !MaliceSoulflame.this.f_19853_.m_46859_(MaliceSoulflame.this.m_142538_().m_6625_(1))) {
                this.height = Math.max(1.0F, this.height);
                this.selectNext();
            }

            if (MaliceSoulflame.this.f_33097_.f_82480_ > MaliceSoulflame.this.m_20186_() && !MaliceSoulflame.this.f_19853_.m_46859_(MaliceSoulflame.this.m_142538_().m_6630_(1))) {
                this.height = Math.min(-1.0F, this.height);
                this.selectNext();
            }

        }

        private void selectNext() {
            // An anchor equal to BlockPos.f_121853_ is replaced by this soulflame's own block
            // position before the orbit is computed.
            if (BlockPos.f_121853_.equals(MaliceSoulflame.this.f_33098_)) {
                MaliceSoulflame.this.f_33098_ = MaliceSoulflame.this.m_142538_();
            }

            // Each call moves angle by 15 degrees, π/12 ≈ 0.262 radians, forward or backward
            // according to clockwise.
            this.angle += this.clockwise * 15.0F * ((float)Math.PI / 180F);
            // The point lies distance away from the anchor horizontally, through m_14089_ and
            // m_14031_ of angle, and at height - 4 vertically. For example, a height of 2 puts it
            // 2 below the anchor.
            MaliceSoulflame.this.f_33097_ = Vec3.m_82528_(MaliceSoulflame.this.f_33098_).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0F + this.height, this.distance * Mth.m_14031_(this.angle));
        }
    }

    /**
     * Paths straight to the target. m_8036_ first stops current navigation with m_26573_ and
     * starts only if m_6570_ returns a path, and m_8045_ applies the same range and player checks
     * as KidnapGoal.
     */
    public class MergeGoal extends Goal {
        Mob mob = MaliceSoulflame.this;
        Path path;

        @Override
        public boolean m_8036_() {
            LivingEntity livingentity = this.mob.m_5448_();
            if(livingentity == null) {
                return false;
            } else if(!livingentity.m_6084_()) {
                return false;
            } else {
                this.mob.m_21573_().m_26573_();
                this.path = this.mob.m_21573_().m_6570_(livingentity, 1);
                return this.path != null;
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
            // Follows the path cached by m_8036_ at speed 3.
            this.mob.m_21573_().m_26536_(this.path, 3D);
        }

        @Override
        public void m_8037_() {
            if(this.mob.m_5448_() == null) return;
            if(this.mob.m_5448_().m_20280_(this.mob) < this.getAttackReachSqr(this.mob.m_5448_())) {
            }
        }

        protected double getAttackReachSqr(LivingEntity attackTarget) {
            // Multiplication runs left to right, so this is four times the width squared plus the
            // target's width. A width of 0.9 gives 3.24 plus the target's width.
            return this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + attackTarget.m_20205_();
        }
    }

    @Override
    public void m_8119_() {
        // Runs after super on every tick, so contact converts even when SweepAttackGoal is
        // inactive; not once SweepAttackGoal has converted and removed this soulflame.
        super.m_8119_();
        if(this.m_5448_() == null || this.m_146910_()) return;
        LivingEntity target = this.m_5448_();
        // Uses the same 0.5-grown box test and the same three conversions as
        // SweepAttackGoal.m_8037_.
        if(this.m_142469_().m_82400_(0.5D).m_82381_(target.m_142469_())) {
            if((target.m_6095_().equals(EntityType.f_147039_) && !(target instanceof BerserkAxolotl))) {
                BerserkAxolotl toSpawn = new BerserkAxolotl(EntityRegistry.BERSERK_AXOLOTL.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();
            } else if((target.m_6095_().equals(EntityType.f_20482_) && !(target instanceof BerserkStrider))) {
                BerserkStrider toSpawn = new BerserkStrider(EntityRegistry.BERSERK_STRIDER.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();
            } else if((target.m_6095_().equals(EntityType.f_20509_) && !(target instanceof BerserkPhantom))) {
                BerserkPhantom toSpawn = new BerserkPhantom(EntityRegistry.BERSERK_PHANTOM.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();
            }
        }
    }

    public static AttributeSupplier setAttributes(){
        // Built from Mob.m_21552_ rather than Monster's, with five explicit values including
        // f_22280_ at 0.3.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5D)
                .m_22265_();
    }
}
