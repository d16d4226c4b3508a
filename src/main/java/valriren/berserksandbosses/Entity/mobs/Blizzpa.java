/*
 * A hostile mob that keeps away from players and fights back only against whatever hurt it. It
 * plays its own ambient sound and the generic hurt and death sounds. Its stats come from
 * setAttributes and its behaviour from the goals added in m_8099_.
 */
package valriren.berserksandbosses.Entity.mobs;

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

public class Blizzpa extends Monster {
    public Blizzpa(EntityType<? extends Blizzpa> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Seven overrides on Monster's defaults, including 30 max health, 6 attack damage and 3 armor.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 30D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22284_, 3D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this,0.8));
        // Flees players within 20 blocks. At priority 4 it outranks the melee goal at 5, so
        // fleeing takes over movement while a player is near.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Player.class, 20, 1, 1.2));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // The only target goal, so the mob attacks only whatever hurt it.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this,1.2, false) {
            // Squared reach is 4 plus the target's width squared. A width of 0.6 gives 4.36, which
            // is about 2.09 blocks.
            protected double m_6639_(LivingEntity pAttackTarget) {
                return 4 + (pAttackTarget.m_20205_()*pAttackTarget.m_20205_());
            }
        });
    }

    @Override
    public SoundEvent m_7515_() {
        return SoundRegistry.BLIZZPA_AMBIENCE.get();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // The hurt and death sounds are looked up by id in the Forge sound registry on every call,
        // using the default namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }
}
