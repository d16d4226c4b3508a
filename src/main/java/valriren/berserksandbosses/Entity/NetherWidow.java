/*
 * A melee Monster with spider sounds. After a landed hit with an empty m_21205_() value, it gives
 * a living target two timed effects. Its goals leap, melee with a custom reach, stroll and look
 * around, and it targets players. Each sound method looks up its sound by name in
 * ForgeRegistries.SOUND_EVENTS on every call.
 */
package valriren.berserksandbosses.Entity;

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

    /**
     * Sets seven explicit values. f_22282_ and f_22278_ at 0.5 are the two that FrigidBonerott
     * does not set.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 28.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22265_();
    }

    @Override
    public boolean m_7327_(@NotNull Entity pTarget) {
        // The inherited result alone decides the hit and is returned as is.
        boolean hurt = super.m_7327_(pTarget);
        if(hurt) {
            if(this.m_21205_().m_41619_()) {
                // Each effect lasts 100 ticks, which is five seconds. Amplifier 2 makes f_19613_
                // level III and amplifier 1 makes f_19615_ level II.
                if(pTarget instanceof LivingEntity) {
                    ((LivingEntity)pTarget).m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
                    ((LivingEntity)pTarget).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
                }
            }
        }
        return hurt;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Leaping at 3 and melee at 5 outrank strolling at 6.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        // Looking around at 7 ranks below every other movement goal added here.
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.5F));
        // Players are the only target added here, with both boolean flags false.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // Chases at speed 1.2, faster than the 0.8 stroll.
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.2D, false){
            @Override
            protected double m_6639_(@NotNull LivingEntity pAttackTarget) {
                // Reach is 4 plus the target's width squared. A width of 0.6 gives 4 + 0.36 =
                // 4.36.
                return 4.0D + pAttackTarget.m_20205_() * pAttackTarget.m_20205_();
            }
        });
    }

    public MobType m_6336_() {
        // Returns MobType.f_21642_ in place of the inherited value.
        return MobType.f_21642_;
    }

    public SoundEvent m_7515_() {
        // Looked up by name each time this is called, and the result is returned directly.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient"));
    }

    public void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Only the step sound goes through Objects.requireNonNull, so a failed lookup throws here
        // instead of reaching m_5496_, which gets 0.15F and 1.0F.
        this.m_5496_(Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.step"))), 0.15F, 1.0F);
    }

    public SoundEvent m_7975_(DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.death"));
    }
}
