/*
 * Defines a Phantom variant that is replaced by a MaliceSoulflame after 96000 m_8119_ calls, with
 * the count saved under "surviveTime". Its m_8099_ adds player targeting and a KidnapGoal whose
 * start and update checks depend on height above the MOTION_BLOCKING heightmap. m_7337_ refuses
 * players, and m_20039_ rejects two block tags on top of the parent's test. CircleAroundGoal moves
 * the orbit point f_33097_ around the anchor f_33098_ using its own angle, distance, height and
 * direction.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class BerserkPhantom extends Phantom {
    /**
     * Counts m_8119_ calls; it is written and read under the "surviveTime" key.
     */
    public int surviveTime = 0;
    public BerserkPhantom(EntityType<? extends BerserkPhantom> type, Level level) {
        super(type, level);
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        return new FlyingPathNavigation(this, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        surviveTime++;
        // after surviving long enough, it is replaced by a Malice Soulflame
        if(surviveTime >= 96000){
            // This is the same replacement the other berserk entities use: once the count reaches
            // 96000, a MaliceSoulflame appears at m_20182_ and this entity runs m_6667_ and
            // m_146870_.
            MaliceSoulflame entity = new MaliceSoulflame(EntityRegistry.MALICE_SOULFLAME.get(), this.f_19853_);
            entity.m_146884_(this.m_20182_());
            this.f_19853_.m_7967_(entity);
            m_6667_(DamageSource.f_19324_);
            m_146870_();
        }
    }

    @Override
    public boolean m_7337_(Entity pEntity) {
        // Players always get false; every other entity gets the parent's answer.
        if(pEntity instanceof Player)
            return false;
        return super.m_7337_(pEntity);
    }

    @Override
    protected void m_8099_() {
        // These goals are added before super.m_8099_ runs at the end of the method.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // The lambda passes m_142538_().m_6630_(300) and 1 to f_21344_.m_7864_.
        this.f_21345_.m_25352_(1, new KidnapGoal(this, () -> f_21344_.m_7864_(m_142538_().m_6630_(300),1)){

            @Override
            public void m_8037_() {
                super.m_8037_();
                // The threshold is the MOTION_BLOCKING height at m_142538_ plus 90; for a
                // heightmap value of 64, that is 154. The check also needs a non-null m_5448_.
                // With no m_146895_ the method returns early, and otherwise m_19877_ is called on
                // it.
                if(mob.m_20182_().m_7098_() > BerserkPhantom.this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, mob.m_142538_()).m_123342_() + 90 && mob.m_5448_() != null){
                    if(mob.m_146895_() == null)
                        return;
                    mob.m_146895_().m_19877_();
                }
            }

            @Override
            public boolean m_8036_() {
                LivingEntity target = mob.m_5448_();
                if(target != null && target.m_6084_()) {
                    // The path field is overwritten whenever a live target exists, even in cases
                    // where the method then returns false.
                    this.path = mob.m_21573_().m_6570_(target, 1);
                    // The goal starts only with a non-null path and m_20186_ below the heightmap
                    // plus 100. For a heightmap value of 64, that is below 164, which leaves 154
                    // to 164 as the band where the goal can start and also trigger m_19877_.
                    return  path != null &&  mob.m_20186_() < BerserkPhantom.this.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING, mob.m_142538_()).m_123342_() + 100;
                }
                return false;
            }
        });

        // The parent's goals are registered after the ones added above.
        super.m_8099_();
    }

    @Override
    public boolean m_20039_(BlockPos pPos, BlockState pState) {
        // The parent must accept the state, and the state must carry neither BlockTags.f_13035_
        // nor BlockTags.f_13106_.
        return super.m_20039_(pPos, pState) && !pState.m_204336_(BlockTags.f_13035_) && !pState.m_204336_(BlockTags.f_13106_);
    }

    /**
     * Inner class that reads and writes the enclosing phantom's f_33096_, f_33097_, f_33098_ and
     * f_19796_, so it can only be built from a BerserkPhantom instance.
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
            return BerserkPhantom.this.m_5448_() == null || BerserkPhantom.this.f_33096_ == Phantom.AttackPhase.CIRCLE;
        }

        public void m_8056_() {
            // On start, distance falls in [5, 15), height in [-4, 16) and clockwise is +1 or -1,
            // and selectNext picks the first point.
            this.distance = 5.0F + BerserkPhantom.this.f_19796_.nextFloat() * 10.0F;
            this.height = -4.0F + BerserkPhantom.this.f_19796_.nextFloat() * 20.0F;
            this.clockwise = BerserkPhantom.this.f_19796_.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }

        public void m_8037_() {
            // Each random check fires with odds of 1 in m_183277_ of its number. Here height is
            // redrawn into [-4, 5), a narrower range than the one m_8056_ uses.
            if (BerserkPhantom.this.f_19796_.nextInt(m_183277_(350)) == 0) {
                this.height = -4.0F + BerserkPhantom.this.f_19796_.nextFloat() * 9.0F;
            }

            if (BerserkPhantom.this.f_19796_.nextInt(m_183277_(250)) == 0) {
                // distance grows by 1 and wraps: 14.7 becomes 15.7, which is above 15, so it
                // resets to 5.0 and the direction flips.
                ++this.distance;
                if (this.distance > 15.0F) {
                    this.distance = 5.0F;
                    this.clockwise = -this.clockwise;
                }
            }

            if (BerserkPhantom.this.f_19796_.nextInt(m_183277_(450)) == 0) {
                this.angle = BerserkPhantom.this.f_19796_.nextFloat() * 2.0F * 3.1415927F;
                this.selectNext();
            }

            if (this.m_33246_()) {
                this.selectNext();
            }

            // A point below the phantom with the block at m_6625_(1) failing m_46859_ forces
            // height to at least 1. The next check mirrors this upward, capping height at -1.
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
            // An anchor still equal to BlockPos.f_121853_ is first replaced by the phantom's own
            // m_142538_.
            if (BlockPos.f_121853_.equals(BerserkPhantom.this.f_33098_)) {
                BerserkPhantom.this.f_33098_ = BerserkPhantom.this.m_142538_();
            }

            // Each call advances angle by clockwise times 15 times 0.017453292, about 0.2618
            // radians.
            this.angle += this.clockwise * 15.0F * 0.017453292F;
            // The point is offset from f_33098_ horizontally by distance along the angle and
            // vertically by -4 + height. A height of 6 puts it 2 above the anchor, and a height of
            // 0 puts it 4 below.
            BerserkPhantom.this.f_33097_ = Vec3.m_82528_(BerserkPhantom.this.f_33098_).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0F + this.height, this.distance * Mth.m_14031_(this.angle));
        }
    }

    public static AttributeSupplier setAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_,25)
                .m_22268_(Attributes.f_22280_,0.3D)
                .m_22268_(Attributes.f_22281_, 1)
                .m_22265_();
    }

    @Override
    public double m_142593_(LivingEntity target) {
        // Returns 5 for every target, whatever its size.
        return 5;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key is the same one that m_7378_ reads back.
        tag.m_128405_("surviveTime",this.surviveTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.surviveTime = tag.m_128451_("surviveTime");
    }
}
