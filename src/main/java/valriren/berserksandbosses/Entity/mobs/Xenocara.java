/*
 * Defines a hostile Monster with the same attribute builder pattern as Warpa but its own values.
 * It adds a melee bonus: when m_7327_ succeeds while m_21205_().m_41619_() holds, it sets the
 * target on fire and applies two mob effects. m_8099_ registers goals on f_21345_ and f_21346_
 * after the parent's. The sound overrides look up vanilla sound ids in
 * ForgeRegistries.SOUND_EVENTS rather than using SoundRegistry entries.
 */
package valriren.berserksandbosses.Entity.mobs;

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
    public Xenocara(EntityType<? extends Xenocara> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes(){
        // Uses the same seven attributes as Warpa's table. Here f_22278_ and f_22282_ both take
        // 0.5 and f_22284_ takes 2.0, while the other four values match.
        return Monster.m_21552_().m_22268_(Attributes.f_22277_, 40.0D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22281_, 9.0D)
                .m_22268_(Attributes.f_22278_, 0.5D).m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22284_, 2.0D).m_22265_();
    }

    @Override
    public boolean m_7327_(@NotNull Entity pEntity) {
        // The parent call performs the normal hit first. Its boolean decides whether the extra
        // effects apply and is returned unchanged, so callers see the same result as without this
        // override.
        boolean hurt = super.m_7327_(pEntity);
        // All three conditions must hold: a successful hit, m_21205_().m_41619_() true, and a
        // LivingEntity target. The pattern variable supplies the LivingEntity type needed for
        // m_7292_, while m_20254_ is called on the plain Entity.
        if (hurt && this.m_21205_().m_41619_() && pEntity instanceof LivingEntity livingEntity) {
            pEntity.m_20254_(5);
            // Both effects last 100 ticks, 5 seconds at 20 ticks per second, like the fire, at
            // amplifier 1.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1));
        }
        return hurt;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priorities here run 1 to 7 with no ties, so melee at 1 outranks strolling at 2 and
        // looking around at 6.
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8));
        // Target goals are tried Player first at 3, then LivingEntity at 4 and Mob at 5.
        // HurtByTargetGoal sits last at 7, below all three class-based searches.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, false));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Mob.class, false, false));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // Uses the same reach formula as Warpa: 4.0 plus the square of the target's
                // m_20205_(). For example, 2.0 gives 8.0.
                return 4.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(7, new HurtByTargetGoal(this));
    }

    @Override
    public SoundEvent m_7515_() {
        // Each call builds a ResourceLocation with no namespace, so it falls in the default
        // minecraft namespace, and looks it up in the Forge registry at call time. All three sound
        // methods follow this pattern with different ids.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.ambient"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither_skeleton.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.death"));
    }
}
