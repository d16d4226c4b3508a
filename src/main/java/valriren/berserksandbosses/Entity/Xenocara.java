/*
 * A hostile Monster that hunts players and any other living entity, strikes back at attackers, and
 * adds to its successful melee hits. setAttributes supplies its base attribute values, and m_8099_
 * registers its movement and targeting goals. m_7327_ wraps the parent hit so that fire and two
 * mob effects follow a landed hit. Its ambient, hurt and death sounds are looked up by name in
 * Forge's sound registry on every call.
 */
package valriren.berserksandbosses.Entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class Xenocara extends Monster {
    public Xenocara(EntityType<? extends Xenocara> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Same values as Warpa's supplier, except that f_22278_ is 0.5 instead of 1.0 and f_22284_
        // is 2.0 instead of 3.0.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 9.0)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22265_();
    }

    @Override
    public boolean m_7327_(@NotNull Entity pEntity) {
        boolean hurt = super.m_7327_(pEntity);
        // Extra effects follow only a hit that super.m_7327_ reported as landed; hurt is
        // returned unchanged either way.
        if (hurt) {
            // Bare-handed hits set the target on fire and apply effects, all for 5 seconds
            if (this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
                // The casts below rely on the instanceof check above, and amplifier 1 gives each
                // effect level II.
                pEntity.m_20254_(5);
                ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
                ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1));
            }
        }

        return hurt;
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Strolls at 0.8 times its movement speed, slower than the 1.2 the melee goal uses when
        // chasing.
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // Mob extends LivingEntity, so this goal at 4 also matches every target that the Mob goal
        // at 5 does, and it ranks ahead of that goal.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Mob.class, false, false));
        // The melee goal comes before the stroll and look goals, at 1.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            // Squared attack reach, widened by the target's width
            protected double m_6639_(@NotNull LivingEntity entity) {
                // With m_20205_ at 1.4, reach is 4.0 + 1.96 = 5.96.
                return 4.0 + entity.m_20205_() * entity.m_20205_();
            }
        });
        // Retaliation sits at 7, last of the target goals, and with no classes given it leaves no
        // attacker type out.
        this.f_21346_.m_25352_(7, new HurtByTargetGoal(this));
    }

    public SoundEvent m_7515_() {
        // A ResourceLocation with no namespace resolves to minecraft, so these three methods
        // return vanilla sounds. A new location is built and getValue runs on each call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.ambient"));
    }

    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither_skeleton.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.death"));
    }
}
