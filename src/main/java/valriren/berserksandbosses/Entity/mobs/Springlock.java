/*
 * A hostile melee mob with fixed attributes, goals that hunt players and strike back when hit, and
 * the generic hurt and death sounds. m_8099_ adds four goals to f_21345_ and two targeting goals
 * to f_21346_. The melee goal uses a custom range that depends only on the target's width. Both
 * sounds are looked up in Forge's sound registry on every call.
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

public class Springlock extends Monster {
    public Springlock(EntityType<? extends Springlock> type, Level level) {
        super(type, level);
    }
    public static AttributeSupplier setAttributes() {
        // Five base values on top of Monster.m_21552_(); both colossus classes use the same
        // builder with different values.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_,20.0D)
                .m_22268_(Attributes.f_22281_,3.0D)
                .m_22268_(Attributes.f_22284_, 0.0D).m_22265_();
    }

    protected void m_8099_() {
        super.m_8099_();

        // Targeting goals go to f_21346_ and the other goals to f_21345_, and the first argument
        // orders goals within one selector only, so this priority 2 and the stroll goal's priority
        // 2 never compete.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity pAttackTarget) {
                // Grows with the square of the target's width and never drops below 4.0: a width
                // of 0.6 gives 4.0 + 0.36 = 4.36, and a width of 2.0 gives 8.0.
                return 4.0 + pAttackTarget.m_20205_() * pAttackTarget.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this,1));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        // Without a namespace the ResourceLocation falls into the minecraft namespace, and a new
        // location is built on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public @NotNull SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }
}
