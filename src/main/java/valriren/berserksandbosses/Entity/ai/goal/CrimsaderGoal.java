/*
 * Boss goal for Crimsader built on MeleeAttackGoal. It empties the base m_6739_ and drives the
 * boss's state instead. With a target present it roars once, then, whenever the cooldown has run
 * out while IDLE, picks a random state. It plays that state out tick by tick in attackStatus until
 * reset puts the boss back to IDLE with a new cooldown. shouldStop vetoes both starting and
 * continuing.
 */
package valriren.berserksandbosses.Entity.ai.goal;

import valriren.berserksandbosses.Entity.mobs.Crimsader;
import valriren.berserksandbosses.Entity.projectiles.SpacefractureShurikenProjectile;
import valriren.berserksandbosses.Registry.SoundRegistry;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class CrimsaderGoal extends MeleeAttackGoal {
    private final Crimsader boss;
    /**
     * Ticks spent in the current state; each state method compares it with fixed tick numbers.
     */
    private int attackStatus;
    /**
     * Decremented every tick; a new state is picked only once it is below zero, so reset(20) means
     * 21 ticks before the next pick.
     */
    private int attackCooldown;

    public CrimsaderGoal(Crimsader boss, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(boss, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.boss = boss;
    }

    @Override
    public boolean m_8036_() {
        if(shouldStop()) {
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if(shouldStop()) {
            return false;
        }
        return super.m_8045_();
    }

    /**
     * True when the target passes m_21830_, or when the boss reports m_20160_, has a non-null
     * m_6688_, or reports m_21827_.
     */
    private boolean shouldStop() {
        var target = this.boss.m_5448_();
        if(target != null && this.boss.m_21830_(target)) {
            return true;
        }
        return (this.boss.m_20160_() || this.boss.m_6688_() != null || this.boss.m_21827_());

    }

    /**
     * Each enum value is equally likely. Shuriken states are kept only beyond m_6639_ and punches
     * only within it. An out-of-range pick leaves the state unchanged, so IDLE stays and the next
     * tick rolls again. Every other value sets IDLE.
     */
    private void setRandomAttack(LivingEntity target, double distanceToTarget) {
        int random = this.boss.m_21187_().nextInt(Crimsader.CrimsaderStates.values().length);
        var attack = Crimsader.CrimsaderStates.values()[random];
        switch (attack) {
            case SHURIKEN_R,SHURIKEN_L -> {
                if(distanceToTarget > this.m_6639_(target)) {
                    this.boss.setState(attack);
                }
            }


            case PUNCH_R,PUNCH_L -> {
                if(distanceToTarget <= this.m_6639_(target)) {
                    this.boss.setState(attack);
                }
            }
            default -> {
                this.boss.setState(Crimsader.CrimsaderStates.IDLE);
            }
        }
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.reset(0);
    }

    private void reset(int cooldown) {
        this.attackStatus = 0;
        this.attackCooldown = cooldown;
        this.boss.setState(Crimsader.CrimsaderStates.IDLE);
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {}

    @Override
    public void m_8037_() {
        // Returning before super also halts the base goal's chasing once the boss is dead or in
        // DEATH.
        if(this.boss.m_21224_() || this.boss.getState().equals(Crimsader.CrimsaderStates.DEATH)) return;
        super.m_8037_();
        this.attackCooldown--;
        LivingEntity target = this.boss.m_5448_();

        // state setting
        if(!this.boss.hasRoared() && this.boss.getState().equals(Crimsader.CrimsaderStates.IDLE)) {
            this.boss.setState(Crimsader.CrimsaderStates.ROAR);
            this.boss.setRoared(true);

        }

        // attack logic
        if(target != null) {
            double distanceToTarget = this.boss.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            this.boss.m_21563_().m_24960_(target,30,30);
            // pick a random attack once the cooldown is over

            if(this.attackCooldown < 0 && this.boss.getState() == Crimsader.CrimsaderStates.IDLE) {
                this.setRandomAttack(target,distanceToTarget);
            }
            switch (this.boss.getState()) {
                case SHURIKEN_L, SHURIKEN_R -> shuriken(target);
                case PUNCH_L, PUNCH_R -> punch(target,distanceToTarget);
                case ROAR -> roar();
            }
        }
    }

    private void punch(LivingEntity target, double distance) {
        this.attackStatus++;
        // Reapplied every tick for 1 tick at amplifier 20, so it lasts only while the punch state
        // runs.
        this.boss.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1, 20));
        // Damage of 27 and the knockback land only on tick 7, and only if the distance measured
        // this tick is still within m_6639_; the state ends at tick 15 with a 20-tick cooldown.
        if(this.attackStatus == 7) {
            if(distance <= this.m_6639_(target)) {
                target.m_6469_(DamageSource.m_19370_(boss), 27);
                strongKnockback(target);
            }
        }
        if(this.attackStatus >= 15) this.reset(20);
    }

    private void roar() {
        this.attackStatus++;
        // On tick 18 the sound plays at the boss and at every living entity in the boss's box
        // grown by 10; the roar ends at tick 38 with no cooldown.
        if(this.attackStatus == 18) {
            this.boss.f_19853_.m_5594_(null,this.boss.m_20097_(), SoundRegistry.CRIMSADER_AMBIENCE.get(), SoundSource.HOSTILE,1,1);
            for(Entity entity : this.boss.f_19853_.m_45933_(this.boss,this.boss.m_142469_().m_82400_(10))) {
                if(entity instanceof LivingEntity e) {
                    this.boss.f_19853_.m_5594_(null,e.m_20097_(), SoundRegistry.CRIMSADER_AMBIENCE.get(), SoundSource.HOSTILE,1,1);
                }
            }
        }
        if(this.attackStatus >= 38) this.reset(0);
    }

    private void shuriken(LivingEntity target) {
        this.attackStatus++;
        // One projectile is spawned on tick 28; the state ends at 36 with a cooldown of 5.
        if(this.attackStatus == 28) {
            SpacefractureShurikenProjectile shuriken = new SpacefractureShurikenProjectile(this.boss, this.boss.f_19853_);
            double dx = target.m_20185_() - this.boss.m_20185_();
            double dy = target.m_20227_(0.3333333333333333D) - shuriken.m_20186_();
            double dz = target.m_20189_() - this.boss.m_20189_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // The vertical aim is raised by 0.2 of the horizontal distance; example: a target 10
            // blocks away horizontally adds 2 to dy.
            shuriken.m_6686_(dx, dy + horizontalDistance * 0.2F, dz, 1.5F, 0.0F);
            this.boss.f_19853_.m_7967_(shuriken);
        }
        if(this.attackStatus >= 36) this.reset(5);
    }

    private void strongKnockback(LivingEntity target){
        double dx = target.m_20185_() - this.boss.m_20185_();
        double dz = target.m_20189_() - this.boss.m_20189_();
        // Dividing by the squared distance makes the push shrink with range. Example: dx=2, dz=0
        // gives 4, so the x push is 2/4*4 = 2; at dx=4 it is 1. The 0.001 floor prevents a
        // division by zero when the positions coincide.
        double horizontalDistanceSqr = Math.max(dx * dx + dz * dz, 0.001D);
        target.m_5997_(dx / horizontalDistanceSqr * 4.0D,0.2D,dz / horizontalDistanceSqr * 4.0D);
    }




}
