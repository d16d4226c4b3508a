/*
 * Defines a hostile mob that keeps away from players within 20 blocks and fights back once hurt.
 * Its goals are layered on the inherited ones, and its melee reach uses the same widened formula
 * as NetherWidow. Its ambient sound comes from the mod's SoundRegistry. Its hurt and death sounds
 * are vanilla generic sounds looked up by name.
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

public class Normpa extends Monster {

    public Normpa(EntityType<? extends Normpa> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Seven values added on top of the Monster base set.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22284_, 3.0)
                .m_22265_();
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        // Player avoidance at priority 4 outranks the melee goal at 5, so nearby players are kept
        // at a distance rather than chased.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Player.class, 20.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Of the goals added here, this is the only one that picks a target, so the melee goal
        // gets one only after the mob is hurt.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // The result is compared with the squared distance. A target whose m_20205_ is 0.6
                // gives 4.36.
                return 4 + (entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    @Override
    public SoundEvent m_7515_() {
        // Read from the registry object on each call.
        return SoundRegistry.NORMPA_AMBIENCE.get();
    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // Resolves under the minecraft namespace. The damage source does not affect the result.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

}
