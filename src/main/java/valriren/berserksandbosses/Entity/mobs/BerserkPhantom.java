/*
 * A flying Phantom variant with GeckoLib animations that hunts players, swoops at them, and on
 * contact lifts its target to a configured height before letting go. Its goals share state through
 * the inherited Phantom fields. AttackStrategyGoal places the anchor f_33098_ and switches
 * f_33096_ from CIRCLE to SWOOP. PhantomKidnapGoal runs only during SWOOP and sets CIRCLE again
 * after a drop. CircleAroundGoal orbits the anchor by writing the move point f_33097_. Targets
 * come from AttackPlayerTargetGoal, which BerserkStrider also uses, and on the server the phantom
 * is replaced by a MaliceSoulflame once its tick count reaches 96000.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.config.ModCommonConfig;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BerserkPhantom extends Phantom implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    public BerserkPhantom(EntityType<? extends BerserkPhantom> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Flying path navigation lets the kidnap goal build and follow paths up to the drop height and
     * back to the pickup point.
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new FlyingPathNavigation(this, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After 96000 ticks the phantom turns into a Malice Soulflame
        if(this.f_19797_ >= 96000 && !this.f_19853_.f_46443_){
            // This runs only when f_46443_ is false. The replacement is placed at this phantom's
            // position before it is added, and then this entity is removed.
            MaliceSoulflame maliceSoulflame = new MaliceSoulflame(EntityRegistry.MALICE_SOULFLAME.get(),this.f_19853_);
            maliceSoulflame.m_146884_(this.m_20182_());
            this.f_19853_.m_7967_(maliceSoulflame);
            this.m_146870_();
        }
    }

    /**
     * Any Player gives false here; every other entity gets Phantom's answer.
     */
    public boolean m_7337_(Entity pEntity) {
        if (pEntity instanceof Player) {
            return false;
        }
        return super.m_7337_(pEntity);
    }
    /**
     * There is no super call, so only these goals drive the phantom. Lower numbers win. The target
     * goal fills m_5448_, the strategy goal (1) switches phases, the kidnap goal (2) acts in
     * SWOOP, and circling (3) runs when there is no target or the phase is CIRCLE.
     */
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new BerserkPhantom.AttackPlayerTargetGoal(this));
        this.f_21345_.m_25352_(1, new AttackStrategyGoal(this));
        this.f_21345_.m_25352_(2, new PhantomKidnapGoal(this));
        this.f_21345_.m_25352_(3, new CircleAroundGoal());
    }
    /**
     * Two tag exclusions are added to the inherited check: a state tagged f_13035_ or f_13106_
     * gives false whatever Phantom would say.
     */
    public boolean m_20039_(BlockPos pPos, BlockState pState) {
        return super.m_20039_(pPos, pState) && !pState.m_204336_(BlockTags.f_13035_) && !pState.m_204336_(BlockTags.f_13106_);
    }
    /**
     * Chooses a looping animation on each call: "flying" while GeckoLib reports movement, "idle"
     * otherwise. Returning CONTINUE keeps the controller playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(event.isMoving()){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("flying", ILoopType.EDefaultLoopTypes.LOOP));
        }else{
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle",ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }
    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with a transition length of 0, driven by predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Player targeter shared with BerserkStrider. It scans only at intervals and picks the highest
     * player that can still be attacked.
     */
    static class AttackPlayerTargetGoal extends Goal {
        private final TargetingConditions attackTargeting = TargetingConditions.m_148352_().m_26883_(64.0D);
        /**
         * The first scan waits the Goal-reduced form of 20 ticks; every later scan waits the
         * reduced form of 60.
         */
        private int nextScanTick = m_186073_(20);
        private final Mob mob;

        AttackPlayerTargetGoal(Mob pMob) {
            this.mob = pMob;
        }
        public boolean m_8036_() {
            // Each canUse poll counts down by one and refuses until the counter reaches zero.
            if (this.nextScanTick > 0) {
                --this.nextScanTick;
                return false;
            }
            else {
                this.nextScanTick = m_186073_(60);
                // Candidates come from the mob's box grown 16 blocks sideways and 64 vertically,
                // then filtered by the 64-range combat conditions.
                List<Player> list = this.mob.f_19853_.m_45955_(this.attackTargeting, this.mob, this.mob.m_142469_().m_82377_(16.0D, 64.0D, 16.0D));
                if (!list.isEmpty()) {
                    // Players are sorted by Y, highest first. The first one that passes the
                    // default attack check becomes the target and ends the scan.
                    list.sort(Comparator.comparing(Entity::m_20186_).reversed());
                    for(Player player : list) {
                        if (this.mob.m_21040_(player, TargetingConditions.f_26872_)) {
                            this.mob.m_6710_(player);
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        /**
         * The goal keeps running while the chosen target exists and is still attackable; no rescan
         * happens meanwhile.
         */
        public boolean m_8045_() {
            LivingEntity livingentity = this.mob.m_5448_();
            return livingentity != null && this.mob.m_21040_(livingentity, TargetingConditions.f_26872_);
        }
    }
    @Override
    protected boolean m_21527_() {
        return false;
    }
    @Override
    public double m_142593_(LivingEntity pEntity) {
        return 5.0D;
    }

    /**
     * Lifts the swoop target on contact and drops it at a configured height above where the lift
     * began. prevPos, posAssigned, shouldPickup and pickupCooldown persist across ticks and runs,
     * and only stop clears posAssigned.
     */
    class PhantomKidnapGoal extends Phantom.PhantomMoveTargetGoal {
        private final BerserkPhantom mob;
        private BlockPos prevPos;
        private boolean posAssigned;
        private boolean shouldPickup = true;
        private int pickupCooldown;
        PhantomKidnapGoal(BerserkPhantom pMob){
            // The move-target base is bound to the enclosing phantom; registerGoals passes that
            // same phantom as pMob.
            super(BerserkPhantom.this);
            this.mob = pMob;
        }
        public boolean m_8036_(){
            // The goal can start only in SWOOP, which AttackStrategyGoal sets when its sweep timer
            // runs out.
            return this.mob.m_5448_() != null && this.mob.f_33096_ == Phantom.AttackPhase.SWOOP;
        }

        public boolean m_8045_(){
            LivingEntity livingentity = this.mob.m_5448_();
            if (livingentity == null) {
                return false;
            }
            if (!livingentity.m_6084_()) {
                return false;
            }
            // Non-player targets are held while alive. Players are released once they become
            // spectators or enter creative mode.
            if (!(livingentity instanceof Player)) {
                return true;
            } else {
                Player player = (Player)livingentity;
                return !livingentity.m_5833_() && !player.m_7500_();
            }
        }
        /**
         * Left empty, so starting does no setup and the fields keep their values from earlier
         * runs.
         */
        public void m_8056_() {
        }
        public void m_8041_() {
            // Clearing the target and returning to CIRCLE hands control back to circling.
            // Resetting posAssigned makes the next lift record a fresh origin.
            this.mob.m_6710_(null);
            this.mob.f_33096_= Phantom.AttackPhase.CIRCLE;
            posAssigned = false;
        }
        public void m_8037_(){
            // The cooldown drops every tick. After a drop sets it to 20, pickup is allowed again
            // on the 21st tick, when it goes below zero.
            pickupCooldown--;
            LivingEntity target = this.mob.m_5448_();
            if(pickupCooldown<0){
                shouldPickup = true;
            }
            if(target != null){
                // Steers toward the target's mid-height so the swoop meets its body.
                this.mob.f_33097_ = new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_());
                // Both the lift and the drop require the phantom's box, grown by 0.2, to overlap
                // the target's box.
                if (this.mob.m_142469_().m_82400_(0.2F).m_82381_(target.m_142469_())) {
                    // A lift happens only when pickup is allowed and either neither entity is
                    // riding anything or the target is already this phantom's passenger. In the
                    // second case the climb order is issued again on every tick while carrying.
                    if((!target.m_20159_() && !this.mob.m_20159_() || this.mob.m_20197_().contains(target)) && shouldPickup){
                        target.m_7998_(this.mob,true);
                        if(!posAssigned){
                            // The origin is recorded on the first lift only, so the climb height
                            // and the return point stay tied to it. For example, a lift starting
                            // at y 64 with a configured drop height of 30 climbs toward y 94.
                            prevPos = this.mob.m_20097_();
                            posAssigned = true;
                        }
                        // The path heads for this column at the configured height over the
                        // pickup point.
                        this.mob.m_21573_().m_26536_(this.mob.f_21344_.m_7864_(new BlockPos(this.mob.m_146903_(), prevPos.m_123342_() + ModCommonConfig.BERSERK_PHANTOM_DROP_HEIGHT.get(), this.mob.m_146907_()), 1), 3);
                    }
                    // Drop the carried target once the path is done or the drop height is reached
                    if(this.mob.m_21573_().m_26571_() || this.mob.m_146904_() >= prevPos.m_123342_()+ModCommonConfig.BERSERK_PHANTOM_DROP_HEIGHT.get()){
                        // Dismounting the target and setting CIRCLE lets the strategy goal's sweep
                        // timer run again; the phantom then flies back to the origin at speed 5.
                        target.m_8127_();
                        shouldPickup = false;
                        this.mob.f_33096_ = AttackPhase.CIRCLE;
                        pickupCooldown = 20;
                        if(prevPos != null)
                            this.mob.m_21573_().m_26536_(this.mob.f_21344_.m_7864_(prevPos, 1), 5);
                    }
                }
            }
        }
    }
    /**
     * Decides when to swoop. While circling it counts down, then switches to SWOOP and moves the
     * anchor high above the target. It never switches back to CIRCLE; the kidnap goal does that.
     */
    public static class AttackStrategyGoal extends Goal {
        private int nextSweepTick;
        private final BerserkPhantom mob;

        public AttackStrategyGoal(BerserkPhantom pMob) {
            this.mob = pMob;
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.mob.m_5448_();
            return livingentity != null && this.mob.m_21040_(livingentity, TargetingConditions.f_26872_);
        }

        public void m_8056_() {
            // A short first delay makes the first swoop come soon after a target is found.
            this.nextSweepTick = this.m_183277_(10);
            this.mob.f_33096_ = AttackPhase.CIRCLE;
            this.setAnchorAboveTarget();
        }

        public void m_8041_() {
            // On stop, the anchor drops to the top motion-blocking block of its column plus 10 to
            // 29, keeping the orbit near the surface.
            this.mob.f_33098_ = this.mob.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, this.mob.f_33098_).m_6630_(10 + this.mob.f_19796_.nextInt(20));
        }

        public void m_8037_() {
            if (this.mob.f_33096_ == AttackPhase.CIRCLE) {
                --this.nextSweepTick;
                if (this.nextSweepTick <= 0) {
                    this.mob.f_33096_ = AttackPhase.SWOOP;
                    this.setAnchorAboveTarget();
                    // The next sweep waits 8 to 11 seconds, which is 160 to 220 ticks before
                    // Goal's adjustment. The sound plays at volume 10 with a pitch from 0.95 to
                    // 1.05.
                    this.nextSweepTick = this.m_183277_((8 + this.mob.f_19796_.nextInt(4)) * 20);
                    this.mob.m_5496_(SoundEvents.f_12232_, 10.0F, 0.95F + this.mob.f_19796_.nextFloat() * 0.1F);
                }
            }

        }

        private void setAnchorAboveTarget() {
            // Puts the anchor 20 to 39 blocks above the target; requireNonNull throws if the
            // target is gone.
            this.mob.f_33098_ = Objects.requireNonNull(this.mob.m_5448_()).m_142538_().m_6630_(20 + this.mob.f_19796_.nextInt(20));
            // Clamps the anchor to at least sea level plus one, so a target deep underground still
            // gets an anchor above sea level.
            if (this.mob.f_33098_.m_123342_() < this.mob.f_19853_.m_5736_()) {
                this.mob.f_33098_ = new BlockPos(this.mob.f_33098_.m_123341_(), this.mob.f_19853_.m_5736_() + 1, this.mob.f_33098_.m_123343_());
            }

        }
    }
    /**
     * Orbits the anchor f_33098_ by moving the point f_33097_ around a circle whose radius, height
     * and direction change at random.
     */
    public class CircleAroundGoal extends Phantom.PhantomMoveTargetGoal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        CircleAroundGoal() {
            super(BerserkPhantom.this);
        }
        public boolean m_8036_() {
            // Runs when there is no target at all, or in CIRCLE between swoops.
            return BerserkPhantom.this.m_5448_() == null || BerserkPhantom.this.f_33096_ == Phantom.AttackPhase.CIRCLE;
        }
        public void m_8056_() {
            // Starting radius is 5 to 15, height offset is -4 to 16, and the direction is random.
            this.distance = 5.0F + BerserkPhantom.this.f_19796_.nextFloat() * 10.0F;
            this.height = -4.0F + BerserkPhantom.this.f_19796_.nextFloat() * 20.0F;
            this.clockwise = BerserkPhantom.this.f_19796_.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }
        public void m_8037_(){
            // Each check is a one-in-N chance per tick, with N adjusted by Goal: about 1 in 350 to
            // reroll the height (-4 to 5), 1 in 250 to widen the radius, and 1 in 450 to jump to a
            // random angle.
            if (BerserkPhantom.this.f_19796_.nextInt(this.m_183277_(350)) == 0) {
                this.height = -4.0F + BerserkPhantom.this.f_19796_.nextFloat() * 9.0F;
            }

            if (BerserkPhantom.this.f_19796_.nextInt(this.m_183277_(250)) == 0) {
                ++this.distance;
                // The radius grows by one until it passes 15, then wraps to 5 and the direction
                // reverses.
                if (this.distance > 15.0F) {
                    this.distance = 5.0F;
                    this.clockwise = -this.clockwise;
                }
            }

            if (BerserkPhantom.this.f_19796_.nextInt(this.m_183277_(450)) == 0) {
                this.angle = BerserkPhantom.this.f_19796_.nextFloat() * 2.0F * (float)Math.PI;
                this.selectNext();
            }

            // Moves to the next point once the inherited check m_33246_ passes.
            if (this.m_33246_()) {
                this.selectNext();
            }

            // If the point is below and the block under the phantom is not empty, the height is
            // forced to at least 1. The next check does the opposite for the block above.
            if (BerserkPhantom.this.f_33097_.f_82480_ < BerserkPhantom.this.m_20186_() && !BerserkPhantom.this.f_19853_.m_46859_(BerserkPhantom.this.m_142538_().m_6625_(1))) {
                this.height = Math.max(1.0F, this.height);
                this.selectNext();
            }

            if (BerserkPhantom.this.f_33097_.f_82480_ > BerserkPhantom.this.m_20186_() && !BerserkPhantom.this.f_19853_.m_46859_(BerserkPhantom.this.m_142538_().m_6630_(1))) {
                this.height = Math.min(-1.0F, this.height);
                this.selectNext();
            }
        }
        private void selectNext() {
            // An anchor still at the origin means none was set, so the current position is used
            // instead.
            if (BlockPos.f_121853_.equals(BerserkPhantom.this.f_33098_)) {
                BerserkPhantom.this.f_33098_ = BerserkPhantom.this.m_142538_();
            }
            // Each call steps 15 degrees, so a full lap takes 24 steps. For example, anchor (0,
            // 70, 0), distance 10, stepped angle 0 and height 4 give the point (10, 70, 0).
            this.angle += this.clockwise * 15.0F * ((float)Math.PI / 180F);
            BerserkPhantom.this.f_33097_ = Vec3.m_82528_(BerserkPhantom.this.f_33098_).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0F + this.height, this.distance * Mth.m_14031_(this.angle));
        }
    }
    /**
     * Starts from Mob's defaults and sets 120 max health and 1 attack damage among the overrides.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 25.0D)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_,1D).m_22265_();
    }
}
