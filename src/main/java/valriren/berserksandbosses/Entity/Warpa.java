/*
 * A hostile Monster that targets players and Crimpa mobs, strikes back at whatever hurts it, and
 * chases targets into melee range; otherwise it looks around and strolls. setAttributes returns
 * its base attribute values as a static supplier, and m_8099_ registers its goals. Three methods
 * return its ambient, hurt and death sounds from the mod's SoundRegistry.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.SoundRegistry;
import valriren.berserksandbosses.Entity.mobs.Crimpa;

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
    public Warpa(EntityType<? extends Warpa> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster's default supplier, sets seven attributes to fixed values, and returns
     * the result of m_22265_.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 9.0)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22284_, 3.0)
                .m_22265_();
    }

    protected void m_8099_() {
        super.m_8099_();

        // Player targeting and HurtByTargetGoal both sit at priority 1 on f_21346_, with Crimpa
        // targeting at 2 below them.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Crimpa.class, false, false));
        // MeleeAttackGoal at 3 comes ahead of RandomLookAroundGoal at 4 and RandomStrollGoal at 5.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2, false) {
            // Squared attack reach, widened by the target's width
            @Override
            protected double m_6639_(LivingEntity entity) {
                // For a target where m_20205_ returns 0.6, reach is 4.0 + 0.36 = 4.36.
                return 4.0 + entity.m_20205_() * entity.m_20205_();
            }
        });
        // The empty Class array leaves no attacker type out of retaliation.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
    }

    public @NotNull SoundEvent m_7515_() {
        return SoundRegistry.WARPA_AMBIENCE.get();
    }

    @Override
    public @NotNull SoundEvent m_7975_(@NotNull DamageSource source) {
        return SoundRegistry.WARPA_HURT.get();
    }

    public @NotNull SoundEvent m_5592_() {
        return SoundRegistry.WARPA_DEATH.get();
    }
}
