/*
 * Flying Phantom subclass that targets any living entity except other MaliceSoulflames. When it
 * touches certain targets, it replaces them with Berserk variants and removes itself. Movement is
 * customised in three places: m_8107_ damps falling and emits client particles, m_7023_ applies
 * its own friction model, and m_8024_ adds lift toward targets above it. SweepAttackGoal and
 * CircleAroundGoal both steer by writing the shared f_33097_ move target. The circling goal orbits
 * the anchor f_33098_. m_8119_ repeats a contact check after every tick, matching targets by
 * vanilla entity type rather than by class.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class MaliceSoulflame extends Phantom {
    /**
     * Starts at 2 and is resampled every 100 m_8024_ calls as 0.5 + 3 × a Gaussian value, so it
     * can be negative. A negative margin makes the lift trigger even when the target is slightly
     * below.
     */
    private float allowedHeightOffset;
    /**
     * Starts at 0, so the first m_8024_ call decrements to -1 and resamples allowedHeightOffset at
     * once.
     */
    private int nextHeightOffsetChangeTick;
    /**
     * Read by CircleAroundGoal.m_8036_ and reset to false when SweepAttackGoal stops.
     */
    boolean sweeping = false;

    public MaliceSoulflame(EntityType<? extends MaliceSoulflame> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        allowedHeightOffset = 2;
    }


    public void m_8107_() {
        // Only downward speed is scaled, and only while f_19861_ is false. For example, a y
        // velocity of -0.5 becomes -0.3, while horizontal speed is unchanged.
        if (!this.f_19861_ && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }

        // Particles are only spawned where f_46443_ is true: two per call at random points within
        // half the width, with zero velocity.
        if (this.f_19853_.f_46443_) {
            for (int i = 0; i < 2; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        super.m_8107_();
    }

    protected boolean m_21527_() {
        return false;
    }

    public void m_7023_(Vec3 pTravelVector) {
        // Velocity damping is 0.8 under m_20069_, 0.5 under m_20077_, and friction otherwise.
        if (this.m_20069_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8F));
        } else if (this.m_20077_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
        } else {
            // The block sampled for friction is the one a full block below the entity's current
            // position.
            BlockPos ground = new BlockPos(this.m_20185_(), this.m_20186_() - 1.0D, this.m_20189_());
            float friction = 0.91F;
            if (this.f_19861_) {
                friction = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
            }

            // speedFactor = 0.16277137 / friction³. With block friction 0.6, friction = 0.546 and
            // friction³ ≈ 0.1628, so speedFactor ≈ 1.0 and acceleration is 0.1. With friction = 0.91,
            // speedFactor ≈ 0.216.
            float speedFactor = 0.16277137F / (friction * friction * friction);
            // friction is recomputed the same way so the damping below uses the real value, while
            // speedFactor has already been taken from it.
            friction = 0.91F;
            if (this.f_19861_) {
                friction = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
            }

            // On the ground, acceleration is 0.1 × speedFactor; in the air it is a flat 0.02.
            // After moving, airborne velocity is multiplied by 0.91 each call.
            this.m_19920_(this.f_19861_ ? 0.1F * speedFactor : 0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(friction));

        }

        this.m_21043_(this, false);
    }

    protected void m_8024_() {
        this.nextHeightOffsetChangeTick--;
        // Counts down once per call, so a new height margin is rolled every 100 calls.
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = 0.5F + (float)this.f_19796_.nextGaussian() * 3.0F;
        }

        LivingEntity target = this.m_5448_();
        // Lift applies only with a live target whose m_20188_ is above this entity's by more than
        // allowedHeightOffset, and which passes m_6779_.
        if (target != null && target.m_20188_() > this.m_20188_() + this.allowedHeightOffset && this.m_6779_(target)) {
            Vec3 motion = this.m_20184_();
            // Adds (0.3 − vy) × 0.3 to the y velocity. From vy = 0 that adds 0.09, and at vy = 0.3
            // it adds nothing, so climbing speed approaches 0.3.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3F - motion.f_82480_) * 0.3F, 0.0D));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    @NotNull
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        // A flying navigation lets paths leave the ground, matching the travel code above.
        return new FlyingPathNavigation(this, pLevel);
    }

    /**
     * Returns 0 for any distance and multiplier.
     */
    protected int m_5639_(float pDistance, float pDamageMultiplier) {
        return 0;
    }

    protected void m_8099_() {
        // Targets any living entity, players and phantoms included, but no other soulflame.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, true, false, (entity) -> !(entity instanceof MaliceSoulflame)));
        // Sweeping outranks circling at priority 2 versus 3.
        this.f_21345_.m_25352_(2, new SweepAttackGoal());
        this.f_21345_.m_25352_(3, new CircleAroundGoal());
    }

    public class SweepAttackGoal extends Phantom.PhantomMoveTargetGoal {
        public SweepAttackGoal() {
            super(MaliceSoulflame.this);
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean m_8036_() {
            // Needs a target, and then a roll of 4 to 9 out of 0 to 9, which is a 60% chance each
            // time the goal is checked.
            return MaliceSoulflame.this.m_5448_() != null && MaliceSoulflame.this.f_19796_.nextInt(10) >= 4;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean m_8045_() {
            // Continues while the target exists and passes m_6084_. Player targets must also fail
            // both m_5833_ and m_7500_; any other living target is kept.
            LivingEntity target = MaliceSoulflame.this.m_5448_();
            if (target == null) {
                return false;
            } else if (!target.m_6084_()) {
                return false;
            } else if (target instanceof Player player) {
                return !target.m_5833_() && !player.m_7500_();
            } else {
                return true;
            }
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void m_8056_() {
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by another one
         */
        public void m_8041_() {
            // Clearing the target when the sweep ends makes CircleAroundGoal.m_8036_ true again.
            MaliceSoulflame.this.m_6710_(null);
            MaliceSoulflame.this.sweeping = false;
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        public void m_8037_() {
            LivingEntity target = MaliceSoulflame.this.m_5448_();
            if (target != null) {
                // The move target follows the target's current position on every tick.
                MaliceSoulflame.this.f_33097_ = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());

                // Contact means the soulflame's box, grown by 0.5, overlaps the target's box. The
                // check is limited to the side where f_46443_ is false.
                if (MaliceSoulflame.this.m_142469_().m_82400_(0.5D).m_82381_(target.m_142469_()) && !MaliceSoulflame.this.f_19853_.f_46443_) {
                    LivingEntity toSpawn = null;
                    // Only targets that are already BerserkAxolotl, BerserkStrider or
                    // BerserkPhantom get a fresh instance of the same class at their position
                    // before being removed.
                    if (target instanceof BerserkAxolotl)
                        toSpawn = new BerserkAxolotl(EntityRegistry.BERSERK_AXOLOTL.get(), MaliceSoulflame.this.f_19853_);

                    else if (target instanceof BerserkStrider)
                        toSpawn = new BerserkStrider(EntityRegistry.BERSERK_STRIDER.get(), MaliceSoulflame.this.f_19853_);

                    else if (target instanceof BerserkPhantom)
                        toSpawn = new BerserkPhantom(EntityRegistry.BERSERK_PHANTOM.get(), MaliceSoulflame.this.f_19853_);

                    if (toSpawn != null) {
                        toSpawn.m_146884_(target.m_20182_());
                        MaliceSoulflame.this.f_19853_.m_7967_(toSpawn);
                        target.m_146870_();
                    }

                    // The soulflame removes itself on any contact, including when toSpawn stayed
                    // null and nothing was converted.
                    MaliceSoulflame.this.m_146870_();
                }
            }
        }
    }

    public class CircleAroundGoal extends Phantom.PhantomMoveTargetGoal {
        /**
         * Orbit state: angle is in radians, distance ranges 5 to 15, height ranges -4 to 5, and
         * clockwise is +1 or -1.
         */
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        CircleAroundGoal() {
            super(MaliceSoulflame.this);
        }

        public boolean m_8036_() {
            // Can start whenever there is no target, or whenever sweeping is false.
            return MaliceSoulflame.this.m_5448_() == null || !MaliceSoulflame.this.sweeping;
        }

        public void m_8056_() {
            // Each start rolls a new radius, height and direction, then picks the first waypoint.
            this.distance = 5.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 10.0F;
            this.height = -4.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 9.0F;
            this.clockwise = MaliceSoulflame.this.f_19796_.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }

        public void m_8037_() {
            // Each random check uses m_183277_ of the given base, so the height is re-rolled only
            // rarely.
            if (MaliceSoulflame.this.f_19796_.nextInt(m_183277_(350)) == 0) {
                this.height = -4.0F + MaliceSoulflame.this.f_19796_.nextFloat() * 9.0F;
            }

            if (MaliceSoulflame.this.f_19796_.nextInt(m_183277_(250)) == 0) {
                // The radius grows one block at a time. Passing 15 resets it to 5 and flips
                // direction; for example, 15.4 becomes 16.4, which wraps to 5.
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

            // When m_33246_ is true, the orbit advances to the next waypoint.
            if (this.m_33246_()) {
                this.selectNext();
            }

            // If the waypoint is below and the block under the entity's m_142538_ fails m_46859_,
            // height is raised to at least 1 and a new waypoint is chosen. The next check mirrors
            // this for the block above.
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
            // An anchor equal to BlockPos.f_121853_ is replaced by the entity's own block
            // position, so orbits centre on where it was.
            if (BlockPos.f_121853_.equals(MaliceSoulflame.this.f_33098_)) {
                MaliceSoulflame.this.f_33098_ = MaliceSoulflame.this.m_142538_();
            }

            // Each step moves the angle by 15° in the chosen direction.
            this.angle += this.clockwise * 15.0F * ((float)Math.PI / 180F);
            // Waypoint = anchor + (distance·cos angle, height − 4, distance·sin angle). For
            // example, distance 10, angle 0 and height 2 give an offset of (10, −2, 0).
            MaliceSoulflame.this.f_33097_ = Vec3.m_82528_(MaliceSoulflame.this.f_33098_).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0F + this.height, this.distance * Mth.m_14031_(this.angle));
        }
    }

    @Override
    public void m_8119_() {
        // Runs after the normal tick. Unlike the sweep goal, there is no f_46443_ check here, and
        // the soulflame is removed only when one of the three type matches converts.
        super.m_8119_();
        if (this.m_5448_() == null) return;

        LivingEntity target = this.m_5448_();

        if (this.m_142469_().m_82400_(0.5D).m_82381_(target.m_142469_())) {
            // Matching is by exact vanilla entity type, and the instanceof test skips targets that
            // are already the Berserk variant.
            if (target.m_6095_().equals(EntityType.f_147039_) && !(target instanceof BerserkAxolotl)) {
                BerserkAxolotl toSpawn = new BerserkAxolotl(EntityRegistry.BERSERK_AXOLOTL.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();
            } else if (target.m_6095_().equals(EntityType.f_20482_) && !(target instanceof BerserkStrider)) {
                BerserkStrider toSpawn = new BerserkStrider(EntityRegistry.BERSERK_STRIDER.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();

            } else if (target.m_6095_().equals(EntityType.f_20509_) && !(target instanceof BerserkPhantom)) {
                BerserkPhantom toSpawn = new BerserkPhantom(EntityRegistry.BERSERK_PHANTOM.get(), this.f_19853_);
                toSpawn.m_146884_(target.m_20182_());
                this.f_19853_.m_7967_(toSpawn);
                target.m_146870_();
                this.m_146870_();
            }
        }
    }

    public static AttributeSupplier setAttributes() {
        // Built on the plain Mob attribute base, with health, speed, follow range, flying speed
        // and attack damage set below.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5D).m_22265_();
    }
}
