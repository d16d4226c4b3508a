// Stand-in for Minecraft's Phantom (stubs/, not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.EnumSet;

public class Phantom extends FlyingMob {
    public Vec3 f_33097_ = Vec3.f_82478_;
    public BlockPos f_33098_ = BlockPos.f_121853_;
    public AttackPhase f_33096_ = AttackPhase.CIRCLE;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
        this.f_21342_ = new PhantomMoveControl(this);
    }

    public enum AttackPhase { CIRCLE, SWOOP }

    /** Steers its motion a fifth of the way per tick toward flying at its move target point; navigation points are not followed. */
    static class PhantomMoveControl extends MoveControl {
        PhantomMoveControl(Phantom phantom) { super(phantom); }

        public void m_8126_() {
            wanted = false;
            Vec3 p = ((Phantom) f_24974_).f_33097_;
            if (p == Vec3.f_82478_) return; // no point given yet
            Vec3 old = f_24974_.m_20184_();
            moveToward(p.f_82479_, p.f_82480_, p.f_82481_, f_24974_.m_21133_(Attributes.f_22279_), true);
            f_24974_.m_20256_(old.m_82549_(f_24974_.m_20184_().m_82546_(old).m_82490_(0.2D)));
        }
    }

    public static abstract class PhantomMoveTargetGoal extends Goal {
        private final Phantom phantom;

        public PhantomMoveTargetGoal(Phantom phantom) {
            this.phantom = phantom;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        /** Within 2 blocks of the move target point. */
        protected boolean m_33246_() {
            return phantom.f_33097_.m_82557_(new Vec3(phantom.m_20185_(), phantom.m_20186_(), phantom.m_20189_())) < 4.0D;
        }
    }
}
