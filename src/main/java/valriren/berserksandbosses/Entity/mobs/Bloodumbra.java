/*
 * A hostile melee mob whose bare-handed hits also apply a status effect. Its targets are, in
 * priority order, whatever hurt it, visible players, villagers and iron golems, and turtles that
 * pass a filter.
 */
package valriren.berserksandbosses.Entity.mobs;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Bloodumbra extends Monster {

    public Bloodumbra(EntityType<? extends Bloodumbra> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean m_7327_(@NotNull Entity pEntity) {
        // The inherited hit result is returned unchanged; the extra effect only follows a hit that
        // landed.
        boolean hurt = super.m_7327_(pEntity);

        // Applies only with an empty main hand and a living target: f_19615_ for 200 ticks (10
        // seconds at 20 ticks per second) at amplifier 1, which is level II.
        if (hurt && this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
            ((LivingEntity)pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 1));
        }

        return hurt;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // Retaliation comes first; m_26044_ is given ZombifiedPiglin as the class to leave out
        // when alerting others.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(ZombifiedPiglin.class));
        // The true flag requires players to be visible; villagers need not be seen, while iron
        // golems must be.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Turtles are targeted only at priority 5, checked with a random interval of 10, needing
        // sight but not reachability, and filtered by Turtle.f_30122_.
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    /**
     * Monster's defaults, with 20 max health, 6 attack damage and 2 armor among the overrides.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22284_, 2D).m_22265_();
    }

}
