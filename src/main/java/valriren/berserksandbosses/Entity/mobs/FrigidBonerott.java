/*
 * Defines a hostile melee mob that, after an empty-handed hit on a living target, also calls
 * m_146917_(450) on that target. Its goals pair melee attack and wandering with targeting of
 * attackers, players, villagers, iron golems and turtles that pass Turtle.f_30122_.
 */
package valriren.berserksandbosses.Entity.mobs;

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
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FrigidBonerott extends Monster {
    public FrigidBonerott(EntityType<? extends FrigidBonerott> p_33002_, Level p_33003_) {
        super(p_33002_, p_33003_);
    }

    /**
     * Calls m_146917_ only when super.m_7327_ reports a hit, m_21205_() is m_41619_ and the target
     * is a LivingEntity. The result of super is returned unchanged either way.
     */
    public boolean m_7327_(@NotNull Entity pEntity) {
        boolean hurt = super.m_7327_(pEntity);
        if (hurt && this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
            pEntity.m_146917_(450);
        }

        return hurt;
    }
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // Retaliation against attackers has the top target priority at 1. Villagers and iron
        // golems share priority 3. Turtles come last, with the argument 10 and the filter
        // Turtle.f_30122_.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22284_, 2D)
                .m_22266_(Attributes.f_22287_)
                .m_22265_();
    }
}
