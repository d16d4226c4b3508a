/*
 * Defines a hostile mob with a stat block, a leap goal, a player-targeting goal and a melee goal
 * with a widened reach. A successful attack adds two timed effects to living targets. Its goals
 * are layered on the inherited ones. All four sounds are vanilla spider sounds looked up by name
 * in the Forge sound registry.
 */
package valriren.berserksandbosses.Entity.mobs;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class NetherWidow extends Monster {

    public NetherWidow(EntityType<? extends NetherWidow> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Seven values added on top of the Monster base set. The final builder call returns the
        // finished supplier.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 28)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22265_();
    }

    @Override
    public boolean m_7327_(@NotNull Entity pEntity) {
        // Effects are added only when all three hold: the super call reports success,
        // m_21205_().m_41619_() is true, and the target is a LivingEntity. Both effects last 100
        // ticks, the first at amplifier 2 (level III) and the second at amplifier 1 (level II).
        // The super result is returned unchanged.
        boolean hurt = super.m_7327_(pEntity);
        if (hurt && this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
            ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
            ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
        }

        return hurt;
    }

    protected void m_8099_() {
        // Goals are added after the inherited ones. Only the priority numbers matter, not the
        // order of the adds, so the leap goal at 3 ranks above melee at 5, strolling at 6 and
        // looking around at 7.
        super.m_8099_();
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.5F));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // The result is compared with the squared distance to the target. A target whose
                // m_20205_ is 0.6 gives 4 + 0.36 = 4.36, a reach of about 2.09 blocks.
                return 4 + (entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    public SoundEvent m_7515_() {
        // A name without a namespace resolves under minecraft, so this lookup and the three below
        // fetch vanilla spider sounds.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient"));
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        // requireNonNull throws if the lookup yields null, whereas the other sound methods return
        // the lookup result as is. A volume of 0.15 keeps steps quiet.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.step"))), 0.15F, 1.0F);
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.death"));
    }
}
