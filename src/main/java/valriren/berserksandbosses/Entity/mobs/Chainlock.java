/*
 * Melee monster with fixed attributes that hunts players. m_8099_ adds its goals on top of the
 * parent's, and the attack goal's reach grows with the target's m_20205_(). The hurt and death
 * sounds are looked up by name on every call.
 */
package valriren.berserksandbosses.Entity.mobs;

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

public class Chainlock extends Monster {

    public Chainlock(EntityType<? extends Chainlock> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from Monster's base set and overrides five attributes.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 1.0D)
                .m_22265_();
    }

    protected void m_8099_() {
        // The parent's goals are kept; every entry below is added on top of them.
        super.m_8099_();
        // Players are targeted at priority 2, ahead of retaliation at 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is 4 plus the square of the target's m_20205_(): 0.6 gives 4.36, and 2.0
                // gives 8.0.
                return 4.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // FloatGoal has priority 5, the lowest here, so it ranks behind melee, strolling and
        // looking around.
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public SoundEvent m_7975_(@NotNull DamageSource ds) {
        // The ResourceLocation has no namespace, so it resolves under minecraft.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

}
