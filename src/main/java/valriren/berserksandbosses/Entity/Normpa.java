/*
 * Defines a hostile mob whose stats come from setAttributes and whose behaviour comes from the
 * goals added in m_8099_. It keeps away from players, wanders while avoiding water, looks around,
 * and strikes back at whatever hurt it, using a melee goal with its own reach value. Its ambience
 * sound comes from the mod's registry. Its hurt and death sounds are the shared generic entries,
 * looked up by name in the Forge sound registry.
 */
package valriren.berserksandbosses.Entity;

import valriren.berserksandbosses.Registry.SoundRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class Normpa extends Monster {

    public Normpa(EntityType<? extends Normpa> entityType, Level level) {super (entityType, level);}

    /**
     * Builds on Monster.m_21552_() and overrides seven values with the labelled numbers; any key
     * not listed keeps whatever that builder already gave it.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D) //Follow Range
                .m_22268_(Attributes.f_22279_,0.25D) //Movement Speed
                .m_22268_(Attributes.f_22276_, 30.0D) //Max health
                .m_22268_(Attributes.f_22281_, 6.0D) //Attack Damage
                .m_22268_(Attributes.f_22282_, 0.5D) //Attack Knockback
                .m_22268_(Attributes.f_22278_, 0.5D)//Knockback R.
                .m_22268_(Attributes.f_22284_, 3D)//Armor
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The library's goal selector prefers lower first arguments, so avoiding players at 4
        // outranks melee at 5, strolling at 6 and looking around at 7.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        // Players within 20 trigger avoidance; the multipliers 1 and 1.2 are this goal's walking
        // and sprinting speeds while fleeing.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Player.class, 20.0F, 1D, 1.2D) );
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Target goals live in the separate f_21346_ selector, so priority 2 here is not weighed
        // against the movement goals; the empty Class array exempts no attacker type.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(5,new MeleeAttackGoal(this, 1.2D, false){
            @Override
            protected double m_6639_(LivingEntity livingEntity) {
                return 4 + livingEntity.m_20205_() * livingEntity.m_20205_();
            }
        });

    }

    public SoundEvent m_7515_() {
        return SoundRegistry.NORMPA_AMBIENCE.get();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // The sound is looked up by name on every call rather than kept, and the DamageSource
        // argument plays no part in the choice.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

}
