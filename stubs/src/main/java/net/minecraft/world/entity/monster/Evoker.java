// Stand-in for Minecraft's Evoker (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Evoker extends SpellcasterIllager {
    public Evoker(EntityType<? extends Evoker> type, Level level) {
        super(type, level);
    }

    /**
     * Fewer goals than the game's Evoker, which also has, among others, a casting goal and a
     * vex-summoning spell.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new EvokerAttackSpellGoal());
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    /** Inner (non-static) as in the game, so it keeps its evoker in this$0. */
    class EvokerAttackSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        protected int m_8069_() { return 40; }
        protected int m_8089_() { return 100; }

        /** The attack spell: fangs bite the target for 6. */
        protected void m_8130_() {
            LivingEntity target = Evoker.this.m_5448_();
            // Hurts the target directly; the game summons fangs that bite instead.
            if (target != null) target.m_6469_(DamageSource.m_19370_(Evoker.this), 6.0F);
        }
    }
}
