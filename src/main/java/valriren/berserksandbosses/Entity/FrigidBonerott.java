/*
 * A melee Monster that adds m_146917_(450) to a living target after a landed hit with an empty
 * m_21205_() value, while passing the inherited m_7327_ result through unchanged. m_8099_ keeps
 * the inherited goals through super and then adds movement goals on f_21345_ and target goals on
 * f_21346_. The static setAttributes builds the fixed attribute supplier.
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
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FrigidBonerott extends Monster {
    public FrigidBonerott(EntityType<? extends FrigidBonerott> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_7327_(@NotNull Entity pTarget) {
        // The inherited call alone decides whether the hit counts, and hurt is returned unchanged,
        // so the extra step below can never turn a miss into a hit.
        boolean hurt = super.m_7327_(pTarget);
        if(hurt) {
            // All three checks must pass: the hit landed, the m_21205_() value reports m_41619_(),
            // and the target is a LivingEntity. In any other case m_146917_(450) is skipped.
            if(this.m_21205_().m_41619_()) {
                if(pTarget instanceof LivingEntity) {
                    pTarget.m_146917_(450);
                }
            }
        }

        return hurt;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win. Melee at 2 is tried before strolling at 7. On the target side,
        // retaliation at 1 comes before players at 2, then villagers and iron golems tied at 3,
        // then turtles at 5.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Only turtles pass through the Turtle.f_30122_ filter and take the extra 10, true, false
        // arguments.
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    public static AttributeSupplier setAttributes(){
        // Five attributes get explicit values through m_22268_. f_22287_ is only added through
        // m_22266_, so it keeps its own default.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22266_(Attributes.f_22287_)
                .m_22265_();
    }
}
