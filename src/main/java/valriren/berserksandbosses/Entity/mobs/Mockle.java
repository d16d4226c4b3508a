/*
 * Defines a hostile mob that stops attacking for a fixed span after each close-range attack
 * attempt. The attack goal's reach step raises the synced RUN flag. m_8119_ counts calls while the
 * flag is up and clears it after 40. While the flag is up, the attack goal can neither start nor
 * continue. checkMockleSpawnRules gates where it spawns, and setAttributes supplies its stat
 * values.
 */
package valriren.berserksandbosses.Entity.mobs;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mockle extends Monster {
    /**
     * Synced boolean for the stop-attacking span. MockleAttackGoal sets it, both goal checks read
     * it, and m_8119_ clears it.
     */
    public static final EntityDataAccessor<Boolean> RUN = SynchedEntityData.m_135353_(Mockle.class,
            EntityDataSerializers.f_135035_);
    /**
     * Counts m_8119_ calls while RUN is set. It is zeroed only on reaching 40, so raising RUN
     * again mid-span does not restart the count. It is neither synced nor written anywhere else.
     */
    private int runTick;

    public Mockle(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public void m_8119_() {
        super.m_8119_();
        // Example: with RUN already true, the first call moves runTick to 1. The 40th such call
        // zeroes it and clears RUN, so the flag stays up for 40 calls.
        if (this.shouldRun()) {
            ++this.runTick;
            if (this.runTick >= 40) {
                this.runTick = 0;
                this.setRun(false);
            }
        }

    }

    protected void m_8097_() {
        // RUN starts false, so a new Mockle can attack until its first attempt. The value is given
        // before the super call.
        this.f_19804_.m_135372_(RUN, false);
        super.m_8097_();
    }

    public void setRun(boolean run) {
        this.f_19804_.m_135381_(RUN, run);
    }

    public boolean shouldRun() {
        return this.f_19804_.m_135370_(RUN);
    }

    protected void m_8099_() {
        // Ocelot and cat avoidance at priority 3 outranks the attack goal at 4. Player avoidance
        // at 5 ranks below it, so it has no precedence over an active attack.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Ocelot.class, 6.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Cat.class, 6.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(4, new Mockle.MockleAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new AvoidEntityGoal(this, Player.class, 6.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
    }

    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_().m_22268_(Attributes.f_22277_, 20.0).m_22268_(Attributes.f_22279_, 0.35
        ).m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22281_, 2.0
        ).m_22268_(Attributes.f_22284_, 2.0).m_22265_();
    }

    public static boolean checkMockleSpawnRules(EntityType<? extends Monster> pType, ServerLevelAccessor
            pLevel, MobSpawnType pReason, BlockPos pPos, Random pRandom) {
        // All four tests must pass: a difficulty other than peaceful, the m_123342_ coordinate
        // below 40, then the two inherited checks. Short-circuiting skips the later tests once an
        // earlier one fails.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && pPos.m_123342_() < 40 && m_33008_(pLevel, pPos, pRandom)
                && m_21400_(pType, pLevel, pReason, pPos, pRandom);
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        // Returns the same sound whatever the damage source.
        return SoundEvents.f_11836_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11835_;
    }

    /**
     * Melee goal whose hit step only raises the run flag. Because both its start and continue
     * checks return false while the flag is up, raising it ends the goal at the next continue
     * check.
     */
    static class MockleAttackGoal extends MeleeAttackGoal {
        private final Mockle mockle;

        public MockleAttackGoal(Mockle pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.mockle = pMob;
        }

        public boolean m_8045_() {
            if (this.mockle.shouldRun()) {
                return false;
            }
            return super.m_8045_();
        }

        public boolean m_8036_() {
            if (this.mockle.shouldRun()) {
                return false;
            }
            return super.m_8036_();
        }

        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            double attackReach = this.m_6639_(pEnemy);
            // Acts only when the squared distance is within the value from m_6639_ and m_25565_ is
            // at most zero. It plays the sound at the mob's block position, raises RUN and calls
            // m_25563_. No hurt call is made here.
            if (pDistToEnemySqr <= attackReach && this.m_25565_() <= 0) {
                this.f_25540_.f_19853_.m_5594_(null, this.f_25540_.m_20097_(),
                        SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0F, 1.0F);
                this.mockle.setRun(true);
                this.m_25563_();
            }
        }
    }
}
