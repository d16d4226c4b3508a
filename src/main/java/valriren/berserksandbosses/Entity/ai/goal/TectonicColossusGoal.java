/*
 * Runs the colossus boss's special attacks as a tick-by-tick state machine on top of the base
 * melee goal. The attack state is stored on the boss through getState and setState. This goal
 * keeps a per-attack tick counter, attackStatus, and two countdowns that m_8037_ lowers on every
 * tick. When the general countdown is below zero and the boss is IDLE, setRandomAttack rolls an
 * enum value. m_8037_ then runs the matching routine on that tick and on each later tick until the
 * routine calls reset, which puts the boss back to IDLE and restarts the countdowns.
 */
package valriren.berserksandbosses.Entity.ai.goal;

import valriren.berserksandbosses.Entity.mobs.TectonicColossus2;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TectonicColossusGoal extends MeleeAttackGoal {

    private final TectonicColossus2 boss;
    /**
     * Counts the ticks spent in the current attack. Each routine increments it first, so the tick
     * on which the attack is chosen counts as 1, and reset sets it back to 0.
     */
    private int attackStatus;
    /**
     * Lowered once per tick. A new attack is rolled only after it drops below zero, so reset(20,
     * ...) leaves 21 ticks before the next roll.
     */
    private int attackCooldown;
    /**
     * A separate countdown that gates only the slime attacks. A slime attack sets it to 300, and
     * the other attacks leave it unchanged.
     */
    private int specialCooldown;
    private BlockPos attackPos;
    /**
     * Enum values that setRandomAttack can roll but must not start; rolling one of them keeps the
     * boss IDLE.
     */
    private final TectonicColossus2.ColossusAttacks[] nonAttacks = {
            TectonicColossus2.ColossusAttacks.DEATH,
            TectonicColossus2.ColossusAttacks.IDLE
    };

    public TectonicColossusGoal(TectonicColossus2 pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        boss = pMob;
    }

    private void setRandomAttack (LivingEntity target, double distance) {
        // Every enum value has the same odds. A rejected roll leaves the boss IDLE with
        // attackCooldown still negative, so m_8037_ rolls again on the next tick until an allowed
        // attack comes up.
        int random = boss.m_21187_().nextInt(TectonicColossus2.ColossusAttacks.values().length);
        TectonicColossus2.ColossusAttacks attack = TectonicColossus2.ColossusAttacks.values()[random];

        for (TectonicColossus2.ColossusAttacks nope : nonAttacks) {
            if (attack == nope) {
                boss.setState(TectonicColossus2.ColossusAttacks.IDLE);
                return;
            }
        }

        switch (attack) {
            case SLIME_SPAWN_1, SLIME_SPAWN_2 -> {
                if (specialCooldown < 0) {
                    boss.setState(attack);
                }
            }
            case DOUBLE_ATTACK, SLAM -> {
                // m_6639_ gives the reach. For example, a boss width of 2.0 and a target width of
                // 0.6 give 2*2*2*2 + 0.6 = 16.6, and the distance value must be at most that.
                if (distance <= m_6639_(target)) {
                    boss.setState(attack);
                }
            }
            // Any enum value not handled above also falls back to IDLE.
            default -> {
                boss.setState(TectonicColossus2.ColossusAttacks.IDLE);
            }
        }
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.boss.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.boss.m_6710_(null);
        }
        this.boss.m_21561_(false);
        this.boss.m_21573_().m_26573_();
        // With both countdowns zeroed, they read -1 after the first decrement, so any attack,
        // slime attacks included, can be rolled on the first tick the goal runs again.
        this.attackCooldown = 0;
        this.specialCooldown = 0;
        this.attackStatus = 0;
        this.boss.setState(TectonicColossus2.ColossusAttacks.IDLE);

        super.m_8041_();
    }

    /**
     * A specialCooldown argument of 0 leaves the slime countdown as it is, which lets the melee
     * attacks end without clearing it.
     */
    private void reset (int cooldown, int specialCooldown) {
        this.attackStatus = 0;
        if (specialCooldown != 0) {
            this.specialCooldown = specialCooldown;
        }
        this.attackCooldown = cooldown;
        this.boss.setState(TectonicColossus2.ColossusAttacks.IDLE);
    }

    @Override
    public void m_8037_() {
        // While this returns early the countdowns are not decremented, so they resume from where
        // they stopped.
        if (boss.getSpawnState() == 1 || boss.getState() == TectonicColossus2.ColossusAttacks.DEATH) return;
        super.m_8037_();
        attackCooldown--;
        specialCooldown--;
        LivingEntity target = boss.m_5448_();
        if (target != null) {
            double distanceToTarget = this.boss.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            this.boss.m_21563_().m_24960_(target, 30, 30);

            if (attackCooldown < 0 && boss.getState() == TectonicColossus2.ColossusAttacks.IDLE) {
                setRandomAttack(target, distanceToTarget);
            }

            // Handles both a state set just above and one set on an earlier tick. IDLE and any
            // other state do nothing here.
            switch (boss.getState()) {
                case SLIME_SPAWN_1, SLIME_SPAWN_2 -> slimeSpawn(target);
                case DOUBLE_ATTACK -> doubleAttack(target);
                case SLAM -> slam(target);
            }
        }
    }

    private void slimeSpawn (LivingEntity target) {
        attackStatus++;
        // Reapplies the effect for 20 ticks at amplifier 100 on every tick of the attack, so it
        // stays active until shortly after the attack ends.
        boss.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 100, false, false));

        // Ticks 30, 31 and 32 each spawn one slime, three in all.
        if (attackStatus >= 30 && attackStatus < 33) {
            Direction direction = boss.m_6350_();

            BlockPos pos;
            // Chooses a block next to the boss based on its direction value, or the unchanged base
            // position for any direction other than the four horizontal ones. The slime appears
            // one block above that block.
            switch (direction) {
                case NORTH -> pos = boss.m_20097_().m_142127_();
                case SOUTH -> pos = boss.m_20097_().m_142128_();
                case WEST -> pos = boss.m_20097_().m_142125_();
                case EAST-> pos = boss.m_20097_().m_142126_();
                default -> pos = boss.m_20097_();
            }

            Slime slime = new Slime(EntityType.f_20526_, boss.f_19853_);
            // The cast requires the boss's level to be a ServerLevel.
            slime.m_6518_((ServerLevel) boss.f_19853_, boss.f_19853_.m_6436_(boss.m_20097_()), MobSpawnType.REINFORCEMENT, null, null);
            slime.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            slime.m_6710_(target);
            boss.f_19853_.m_7967_(slime);
        }

        // Ends at tick 55 and starts a 300-tick slime countdown.
        if (attackStatus >= 55) {
            reset(20, 300);
        }
    }

    private void slam(LivingEntity target) {
        attackStatus++;
        boss.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 100, false, false));

        // The target's position is tracked only during ticks 1 to 5 and is then frozen, so the hit
        // at tick 45 lands where the target stood at that point.
        if (attackStatus <= 5) {
            attackPos = target.m_20097_();
        }

        if (attackPos != null) {
            boss.m_21563_().m_24964_(Vec3.m_82512_(attackPos));
        }

        // One hit at tick 45 deals 14 damage to each living entity in the box built around
        // attackPos.
        if (attackStatus == 45 && attackPos != null) {
            for (Entity entity : boss.f_19853_.m_45933_(boss, new AABB(attackPos).m_82400_(3))) {
                if (entity instanceof LivingEntity livingEntity) {
                    livingEntity.m_6469_(DamageSource.m_19370_(boss), 14.0F);
                }
            }
            // Particles are sent only when the f_46443_ flag is false, which the ServerLevel cast
            // depends on.
            if (!boss.f_19853_.f_46443_) {
                slamParticles((ServerLevel) boss.m_183503_(), attackPos, 500);
            }
            boss.f_19853_.m_5594_(null, attackPos, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 1.0F);
        }

        if (attackStatus >= 64) {
            reset(20, 0);
        }
    }

    private void doubleAttack(LivingEntity target) {
        attackStatus++;
        boss.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 100, false, false));

        if (attackStatus <= 5) {
            attackPos = target.m_20097_();
        }

        if (attackPos != null) {
            boss.m_21563_().m_24964_(Vec3.m_82512_(attackPos));
        }

        // Two hits, at ticks 30 and 44, each deal 12.5 damage. They use a smaller box than slam
        // (argument 1 instead of 3) and 200 particle passes.
        if ((attackStatus == 30 || attackStatus == 44) && attackPos != null) {
            for (Entity entity : boss.f_19853_.m_45933_(boss, new AABB(attackPos).m_82400_(1))) {
                if (entity instanceof LivingEntity livingEntity) {
                    livingEntity.m_6469_(DamageSource.m_19370_(boss), 12.5F);
                }
            }
            if (!boss.f_19853_.f_46443_) {
                slamParticles((ServerLevel) boss.m_183503_(), attackPos, 200);
            }
            boss.f_19853_.m_5594_(null, attackPos, SoundEvents.f_12601_, SoundSource.HOSTILE, 1.0F, 1.0F);
        }

        if (attackStatus >= 60) {
            reset(20, 0);
        }
    }

    /**
     * The body is empty, so the base goal's own attack step adds no damage; all hits come from the
     * routines above.
     */
    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {}

    /**
     * Reach is (width * 2) squared plus the target's width, which is not squared; see the worked
     * example in setRandomAttack.
     */
    protected double m_6639_(LivingEntity pAttackTarget) {
        return this.boss.m_20205_() * 2.0F * this.boss.m_20205_() * 2.0F + pAttackTarget.m_20205_();
    }

    /**
     * Each loop pass sends four particles from the block position. The first is an f_123755_
     * particle whose vertical argument is newY / 8, and the other three are block particles with
     * the arguments multiplied by 5. An amount of 500 therefore sends 2000 particles.
     */
    public void slamParticles(ServerLevel level, BlockPos pos, int amount) {
        Random random = boss.m_21187_();
        // offsetX and offsetZ are drawn once per call and shift the whole burst slightly in one
        // horizontal direction.
        double offsetX = random.nextGaussian() * 0.05;
        double offsetZ = random.nextGaussian() * 0.05;
        for(int i = 0; i < amount; ++i) {
            // newX and newZ fall mostly between -0.5 and 0.5, with small Gaussian noise added.
            // newY is always between -0.5 and just under 1.0.
            double newX = random.nextDouble() - 0.5 + random.nextGaussian() * 0.15 + offsetX;
            double newZ = random.nextDouble() - 0.5 + random.nextGaussian() * 0.15 + offsetZ;
            double newY = random.nextDouble() - 0.5 + random.nextDouble() * 0.5;
            level.m_8767_(ParticleTypes.f_123755_,
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    1,
                    newX, newY / 8, newZ,
                    1.0D);
            level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()),
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    1,
                    newX * 5, newY * 5, newZ * 5,
                    1.0D);
            level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()),
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    1,
                    newX * 5, newY * 5, newZ * 5,
                    1.0D);
            level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50374_.m_49966_()),
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    1,
                    newX * 5, newY * 5, newZ * 5,
                    1.0D);
        }
    }
}
