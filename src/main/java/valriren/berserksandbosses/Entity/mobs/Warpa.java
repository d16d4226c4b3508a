/*
 * Defines a hostile Monster subclass. setAttributes builds its attribute table from
 * Monster.m_21552_() with seven overridden values, m_8099_ registers its goals after the parent's,
 * and three overrides return sounds from SoundRegistry. setAttributes is static, builds a new
 * supplier on each call and is not used by the constructor.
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

public class Warpa extends Monster {
    public Warpa(EntityType<? extends Warpa> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes(){
        // Each m_22268_ call sets one attribute on the builder from Monster.m_21552_(), and
        // m_22265_ finishes it. f_22276_ is given the int 40, which Java widens to the double
        // parameter.
        return Monster.m_21552_().m_22268_(Attributes.f_22277_, 40.0D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22281_, 9.0D)
                .m_22268_(Attributes.f_22282_, 0.5D).m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 3.0D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // f_21346_ gets the three target goals. The Player goal and HurtByTargetGoal share
        // priority 1, and the Crimpa goal at 2 ranks after both.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Crimpa.class, false, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Melee at 3 comes ahead of looking around at 4 and strolling at 5.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // The reach value is 4.0 plus the square of the target's m_20205_(). For a value
                // of 0.6 that is 4.0 + 0.36 = 4.36, so the threshold grows with that value.
                return 4.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public SoundEvent m_7515_() {
        // The three sound overrides call get() on their SoundRegistry entries each time rather
        // than keeping the SoundEvent in a field.
        return SoundRegistry.WARPA_AMBIENCE.get();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        return SoundRegistry.WARPA_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundRegistry.WARPA_DEATH.get();
    }
}
