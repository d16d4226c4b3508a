/*
 * Defines an EnderMan variant. setAttributes builds a fixed attribute set from Monster.m_21552_.
 * m_8099_ adds goals on top of the ones the parent registers, including a melee goal with its own
 * reach formula. Three overrides return enderman sounds, each looked up by name in the Forge sound
 * registry.
 */
package valriren.berserksandbosses.Entity;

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
    public AshuraEnderman(EntityType<? extends AshuraEnderman> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Each m_22268_ call sets one distinct attribute to a fixed value, and m_22265_ builds the
     * supplier, so the order of the chain has no effect.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_,40)
                .m_22268_(Attributes.f_22279_,0.3)
                .m_22268_(Attributes.f_22276_,40)
                .m_22268_(Attributes.f_22281_,8)
                .m_22268_(Attributes.f_22284_,2).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // The parent's m_8099_ runs first, so the goals below are added alongside the ones it has
        // already registered.
        super.m_8099_();
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // Anonymous MeleeAttackGoal with speed 1.2 that overrides only m_6639_.
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(@NotNull LivingEntity entity) {
                // The value depends only on the target: 4 plus the square of its m_20205_. For
                // example, an m_20205_ of 0.6 gives 4 + 0.36 = 4.36.
                return 4.0F + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(5, new HurtByTargetGoal(this));

    }

    /**
     * Each getter builds a ResourceLocation from a bare path, which uses the default "minecraft"
     * namespace, and looks it up in ForgeRegistries.SOUND_EVENTS again on every call.
     */
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.scream"));
    }

    public SoundEvent m_7975_(DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.death"));
    }


}
