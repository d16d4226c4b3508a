/*
 * Melee monster that hunts players and Warpa, with fixed attributes and sounds taken from
 * SoundRegistry. m_8099_ keeps the parent's goals and adds targeting, strolling, looking around
 * and an attack goal whose reach grows with the target's m_20205_().
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Registry.SoundRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Crimpa extends Monster {

    public Crimpa(EntityType<? extends Crimpa> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from Monster's base set and overrides seven attributes.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 9.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 3.0D)
                .m_22265_();
    }

    protected void m_8099_() {
        super.m_8099_();
        // Players at target priority 1 rank above Warpa at 2, and retaliation at 6 ranks behind
        // both. Both target goals pass false for their two flags.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Warpa.class, false, false));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // The melee goal is registered at 2, ahead of strolling at 3 and looking around at 4.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is 4 plus the square of the target's m_20205_(), so a width of 1.0 gives
                // 5.0.
                return 4.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this));
    }

    public SoundEvent m_7515_() {
        // Each sound is resolved through its SoundRegistry entry's get() on every call.
        return SoundRegistry.CRIMPA_AMBIENCE.get();
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoundRegistry.CRIMPA_HURT.get();
    }

    public SoundEvent m_5592_() {
        return SoundRegistry.CRIMPA_DEATH.get();
    }
}
