/*
 * Defines a Monster with a melee goal, a strolling goal and several target goals, plus a static
 * attribute set. m_7327_ leaves the hit itself to the parent and adds one extra call on the target
 * only when the parent reports success.
 */
package valriren.berserksandbosses.Entity;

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

public class BarrenBonerott extends Monster {
    public BarrenBonerott(EntityType<? extends BarrenBonerott> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public boolean m_7327_(@NotNull Entity pEntity) {
        // The parent's boolean result decides whether the extra step runs, and it is returned
        // unchanged.
        boolean hurt = super.m_7327_(pEntity);
        if (hurt) {
            // m_20254_(8) is applied only when m_41619_ reports the m_21205_ item as empty and the
            // target is a LivingEntity. Otherwise the hit stays exactly as the parent made it.
            if (this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
                pEntity.m_20254_(8);
            }
        }

        return hurt;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // The retaliation goal is given ZombifiedPiglin.class through m_26044_.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(ZombifiedPiglin.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        // The villager and iron golem goals share priority 3 and differ only in the boolean flag:
        // false for AbstractVillager, true for IronGolem.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // The turtle goal uses the longer constructor, with interval 10 and Turtle.f_30122_ as its
        // filter.
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }
    /**
     * m_22266_ adds f_22287_ without a value, so that attribute keeps its default rather than a
     * number chosen here.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_,40)
                .m_22268_(Attributes.f_22279_,0.23)
                .m_22268_(Attributes.f_22276_,20)
                .m_22268_(Attributes.f_22281_,6)
                .m_22268_(Attributes.f_22284_,2)
                .m_22266_(Attributes.f_22287_)
                .m_22265_();
    }

}
