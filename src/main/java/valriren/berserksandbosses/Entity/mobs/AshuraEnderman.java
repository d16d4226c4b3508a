/*
 * Defines a hostile mob built on EnderMan, layering an attribute table, extra goals and sound
 * lookups over the parent's. setAttributes builds a supplier from the Monster base, m_8099_ adds
 * goals after the parent's, and each sound method resolves a fixed enderman sound from the Forge
 * registry on every call.
 */
package valriren.berserksandbosses.Entity.mobs;

import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class AshuraEnderman extends EnderMan {

    public AshuraEnderman(EntityType<? extends AshuraEnderman> type, Level pLevel) {
        super(type, pLevel);
    }

    public static AttributeSupplier setAttributes() {
        // Each m_22268_ call sets one attribute on the Monster base builder and m_22265_ builds
        // the result, so every value change belongs in this chain.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22284_, 2.0).m_22265_();
    }

    protected void m_8099_() {
        // The parent's goals are kept by calling it first; movement goals go into f_21345_ and
        // target goals into f_21346_, with lower numbers taking precedence within each selector.
        super.m_8099_();
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false) {
            // Returns 4 plus the square of the target's m_20205_(), so the value never drops below
            // 4; an m_20205_() of 0.6 gives 4.0 + 0.36 = 4.36.
            protected double m_6639_(@NotNull LivingEntity entity) {
                return 4.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(5, new HurtByTargetGoal(this));
    }

    public SoundEvent m_7515_() {
        // A ResourceLocation without a namespace resolves to the minecraft namespace; a fresh key
        // is built and looked up on every call, as in the hurt and death methods below.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.scream"));
    }

    public SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.death"));
    }
}
