/*
 * Boss goal for GuiltlockGeneral that empties the base m_6739_ and runs a state machine. ACTIVATE
 * is held for ten ticks and then becomes ACTIVE_IDLE. While the target passes m_21674_, a random
 * state is picked once attackCooldown is below zero and played out through attackStatus;
 * resetAttack then returns to ACTIVE_IDLE. BATTLE_CRY also waits on its own specialCooldown, and
 * every hit landed through damageTarget adds bleed buildup.
 */
package valriren.berserksandbosses.Entity.ai.goal;

import valriren.berserksandbosses.Entity.effects.ModEffects;
import valriren.berserksandbosses.Entity.effects.bleed.BleedBuildup;
import valriren.berserksandbosses.Entity.mobs.Chainlock;
import valriren.berserksandbosses.Entity.mobs.GuiltlockGeneral;
import valriren.berserksandbosses.Entity.mobs.GuiltlockGeneral.GuiltlockGeneralState;
import valriren.berserksandbosses.Entity.mobs.Springlock;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class GuiltlockGeneralGoal extends MeleeAttackGoal {
    private final GuiltlockGeneral mob;
    private int attackCooldown;
    private int specialCooldown;
    private int attackStatus;
    private int activateTicks;
    /**
     * States that a random pick treats as no attack; drawing one just sets ACTIVE_IDLE.
     */
    private final GuiltlockGeneralState[] nonAttacks = new GuiltlockGeneralState[] {
            GuiltlockGeneralState.INACTIVE,
            GuiltlockGeneralState.ACTIVATE,
            GuiltlockGeneralState.ACTIVE_IDLE
    };


    public GuiltlockGeneralGoal(GuiltlockGeneral guiltlock) {
        super(guiltlock,1.0D,true);

        this.mob = guiltlock;
    }

    // stuff to override
    @Override
    protected double m_6639_(LivingEntity pAttackTarget)
    {
        // Squared reach that grows with the mob's width. Example: width 2 gives 4*4 = 16, plus the
        // target's width.
        return this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + pAttackTarget.m_20205_();
    }

    /**
     * Clears the target if it fails f_20406_ and stops navigation. Both cooldowns go to zero, so
     * the first tick of the next run drops them to -1 and can pick an attack at once;
     * activateTicks is kept.
     */
    @Override
    public void m_8041_() {
        var target = this.mob.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.mob.m_6710_(null);
        }
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
        this.attackCooldown = 0;
        this.specialCooldown = 0;
        this.attackStatus = 0;
        this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
        super.m_8041_();
    }


    // private logic
    private void setRandomAttack(@Nullable GuiltlockGeneralState specificAttack, LivingEntity target, double distance) {
        //sometimes choose idle as random attack
        if(specificAttack != null) {
            this.mob.setState(specificAttack);
            return;
        }
        // Uniform pick over all states. The melee states are kept only within m_6639_, and
        // BATTLE_CRY only when specialCooldown is negative and the distance is at most 200, in the
        // units of distanceToTarget. An out-of-range pick leaves the state as it was, so the next
        // tick rolls again.
        int random = this.mob.m_21187_().nextInt(GuiltlockGeneralState.values().length);
        var attack = GuiltlockGeneralState.values()[random];
        // choose only actual attacks
        for(var state : this.nonAttacks) {
            if(attack.equals(state)) {
                this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
                return;
            }
        }

        switch (attack) {
            case SLASH_R,SLASH_L,BEYBLADE,ATTACK -> {
                if(distance <= this.m_6639_(target)) {
                    this.mob.setState(attack);
                }
            }
            case BATTLE_CRY -> { // special attack (global cooldown)
                if(this.specialCooldown < 0 && distance <= 200) {
                    this.mob.setState(attack);
                }
            }
            default -> {
                this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
            }
        }
    }


    //all attack logic is running in here
    @Override
    public void m_8037_() {
        super.m_8037_();
        if(!this.mob.hasActivated() && this.mob.getState().equals(GuiltlockGeneralState.ACTIVATE)) {
            this.activateTicks++;
            // For the first nine ticks in ACTIVATE the method returns here, so cooldowns and
            // attacks wait; the tenth tick switches to ACTIVE_IDLE for good.
            if(this.activateTicks < 10) return; // play the animation stuff
            this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
            this.mob.setHasActivated(true);
        }
        // don't run ai if not activated yet.

        this.attackCooldown--;
        // Both cooldowns count down every tick, even without a target, so waiting time passes out
        // of combat too.
        this.specialCooldown--;
        LivingEntity target = this.mob.m_5448_();
        if(target != null && this.mob.m_21674_(target)) {
            double distanceToTarget = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            this.mob.m_21563_().m_24960_(target,30,30);
            // skip the attack logic if waiting to attack
            if(this.attackCooldown > 0) {
                    // While the cooldown is positive the state is forced back to ACTIVE_IDLE every
                    // tick; at exactly zero it is neither forced nor picked.
                    this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
            }
            // pick a random attack once the cooldown is over
            if(this.attackCooldown < 0 && this.mob.getState().equals(GuiltlockGeneralState.ACTIVE_IDLE)) {
                this.setRandomAttack(null,target,distanceToTarget);
            }
            // actual attack logic
            switch (this.mob.getState()) {
                case SLASH_R,SLASH_L -> this.slashTarget(target,distanceToTarget);
                case BEYBLADE -> this.beyblade(target);
                case ATTACK -> this.attack(target,distanceToTarget);
                case BATTLE_CRY -> this.battleCry(target);
                // Any non-attack state lands here and is normalised to ACTIVE_IDLE.
                default -> this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
            }
        }
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {}

    private void resetAttack(int attackCooldown, int specialCooldown,LivingEntity target) {
        this.attackCooldown = attackCooldown;
        // A specialCooldown of 0 leaves the running special cooldown untouched, so ordinary
        // attacks never shorten BATTLE_CRY's wait.
        if(specialCooldown != 0) this.specialCooldown = specialCooldown;
        this.attackStatus = 0;
        this.mob.setState(GuiltlockGeneralState.ACTIVE_IDLE);
    }
    // attack methods

    private void slashTarget(LivingEntity target, double distance) {
        this.attackStatus++;
        // Each attack method reapplies f_19597_ for 10 ticks at amplifier 20 on every tick it
        // runs.
        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 20));
        // One hit of 20 on tick 12, if still within reach; the state ends at tick 22 with a
        // 20-tick cooldown.
        if(this.attackStatus == 12) {
            if(distance <= this.m_6639_(target)) {
                this.damageTarget(target,20);
            }
        }
        if(this.attackStatus >= 22) this.resetAttack(20,0,target);
    }

    private void attack(LivingEntity target, double distance) {
        this.attackStatus++;
        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 20));
        // Two hits of 15, on ticks 14 and 20, each checked against reach with the distance passed
        // in this tick; the state ends at 30.
        if(this.attackStatus == 14 || this.attackStatus == 20) {
            if(distance <= this.m_6639_(target)) {
                this.damageTarget(target,15);
            }
        }
        if(this.attackStatus >= 30) this.resetAttack(20,0,target);
    }


    private void beyblade(LivingEntity target) {
        this.attackStatus++;
        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 20));
        if(this.attackStatus >= 16 && this.attackStatus <= 74) {

            // Ticks 16, 20, … 72 give 15 pulses, since 74 is not a multiple of 4. Each pulse deals
            // 20 to every living entity in the box grown by 3; the state ends at 80.
            if(this.attackStatus % 4 == 0) {
                for(Entity entity : this.mob.f_19853_.m_45933_(mob,mob.m_142469_().m_82400_(3))) {
                    if(entity instanceof LivingEntity living) {
                        this.damageTarget(living,20);
                    }
                }
            }
        }
        if(this.attackStatus >= 80) this. resetAttack(20,0,target);
    }



    private void battleCry(LivingEntity target) {

        this.attackStatus++;
        this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 20));
        if(this.attackStatus >= 22 && this.attackStatus <= 60) {

            // Even ticks from 22 to 60 give 20 pulses. Each one gives Springlock and Chainlock
            // allies within 20, and the mob itself, f_19600_ for 900 ticks and f_19606_ for 400
            // ticks at amplifier 1.
            if(this.attackStatus % 2 == 0) {
                for(Entity entity : this.mob.f_19853_.m_45933_(mob,mob.m_142469_().m_82400_(20))) {
                    if(entity instanceof Springlock || entity instanceof Chainlock) {
                        var ally = (LivingEntity)entity;
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20*45, 0));
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20*20, 1));
                    }
                }
                this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20*45, 0));
                this.mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20*20, 1));
            }
        }
        // The 200 special cooldown means BATTLE_CRY can be picked again only 201 ticks later.
        if(this.attackStatus >= 64) this.resetAttack(20, 200, target);
    }


    protected boolean damageTarget(LivingEntity target, float damage) {
        // Bleed buildup of 200 and a 400-tick BLEED_BUILDUP effect follow only when m_6469_
        // returns true; the result tells callers whether the hit landed.
        if(target.m_6469_(DamageSource.m_19370_(mob), damage)) {
            BleedBuildup.addBuildup(target,200);
            target.m_7292_(new MobEffectInstance(ModEffects.BLEED_BUILDUP.get(), 20*20, 0));
            return true;
        }
        return false;
    }

}
