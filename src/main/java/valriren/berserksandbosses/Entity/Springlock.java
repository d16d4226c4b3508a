/*
 * Defines a hostile mob that seeks out players and closes in with a melee goal that uses its own
 * reach value. Otherwise it wanders, looks around and floats. Its stats are a short list on top of
 * Monster's defaults. Its hurt and death sounds are the shared generic entries, looked up by name.
 */
package valriren.berserksandbosses.Entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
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

public class Springlock extends Monster {
    public Springlock(EntityType<? extends Springlock> entityType, Level level) {super (entityType, level);}

    public static AttributeSupplier setAttributes() {
        // Same keys as Normpa's labelled list: follow range 40, speed 0.3, health 20, damage 3,
        // armor 0.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_,0.3D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The flags true and false are this goal's must-see and must-reach options, so sight is
        // required but reachability is not.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true,false));

        // Melee at 1 outranks strolling at 2 in the same selector; reach is 4 plus the target's
        // m_20205_() squared, so 0.6 gives 4.36.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity livingEntity) {
                return 4 + livingEntity.m_20205_() * livingEntity.m_20205_();
            }
        });

        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));

        // Target goals are ranked apart from movement goals: seeking players at 2 comes before
        // retaliating at 3.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // The highest number here, so FloatGoal comes last in priority among these movement goals.
        this.f_21345_.m_25352_(5, new FloatGoal(this));

    }

    @Override
    public SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

}
