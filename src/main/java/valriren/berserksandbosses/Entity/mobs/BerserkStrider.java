/*
 * A Strider variant that also goes after players. It keeps the Strider's own goals and adds
 * BerserkPhantom's player targeter, a fast approach within 16 blocks, and a KidnapGoal whose path
 * target findBottomLava computes on demand from the strider's current position. Like the phantom,
 * it is replaced on the server by a MaliceSoulflame after 96000 ticks.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Entity.ai.goal.KidnapGoal;
import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class BerserkStrider extends Strider {

    public BerserkStrider(EntityType<? extends BerserkStrider> entityType, Level level) {
        super(entityType, level);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // After 96000 ticks the strider turns into a Malice Soulflame
        if(this.f_19797_ >= 96000 && !this.f_19853_.f_46443_){
            // This runs only when f_46443_ is false. The replacement is positioned here before it
            // is added, and then this strider is removed.
            MaliceSoulflame maliceSoulflame = new MaliceSoulflame(EntityRegistry.MALICE_SOULFLAME.get(),this.f_19853_);
            maliceSoulflame.m_146884_(this.m_20182_());
            this.f_19853_.m_7967_(maliceSoulflame);
            this.m_146870_();
        }
    }
    @NotNull
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        // Pathing uses water-bound navigation.
        return new WaterBoundPathNavigation(this, pLevel);
    }
    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * Forge hook; returns true for any rider.
     */
    public boolean canBeRiddenInWater(Entity rider) {
        return true;
    }

    @Override
    protected void m_8099_() {
        // The super call keeps the Strider's goals, and these are added alongside them. The
        // KidnapGoal supplier runs findBottomLava each time it is called and builds a path with
        // accuracy 1 from wherever the strider is at that moment.
        super.m_8099_();
        this.f_21346_.m_25352_(1, new BerserkPhantom.AttackPlayerTargetGoal(this));
        // Approaches the target at speed 3 while it is within 16 blocks.
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this,3,16f));
        this.f_21345_.m_25352_(2, new KidnapGoal(this, () -> this.f_21344_.m_7864_(findBottomLava(this.m_142538_()), 1)));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this,1d));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }
    BlockPos findBottomLava(BlockPos pos){
        // Compares against the exact default state of Blocks.f_49991_, so a state that differs in
        // any property does not match.
        if(this.f_19853_.m_8055_(pos) == Blocks.f_49991_.m_49966_()){
            // Recursion steps down one block at a time and returns the first non-matching block
            // under the column. For example, matching blocks from y 40 down to 35 with a different
            // block at 34, called at 40, return the y 34 position.
            BlockPos below = findBottomLava(pos.m_7495_());
            if(below != null){
                return below;
            }else if(this.f_19853_.m_8055_(pos.m_142127_()) == Blocks.f_49991_.m_49966_()){
                return findBottomLava(pos.m_142127_().m_7495_());
            }else if(this.f_19853_.m_8055_(pos.m_142126_()) == Blocks.f_49991_.m_49966_()){
                return findBottomLava(pos.m_142126_().m_7495_());
            }else if(this.f_19853_.m_8055_(pos.m_142128_()) == Blocks.f_49991_.m_49966_()){
                return findBottomLava(pos.m_142128_().m_7495_());
            }else if(this.f_19853_.m_8055_(pos.m_142125_()) == Blocks.f_49991_.m_49966_()){
                return findBottomLava(pos.m_142125_().m_7495_());
            }else{
                return pos;
            }
        }
        // A start position that does not match is returned unchanged.
        return pos;
    }


    /**
     * Mob defaults, with 120 max health and 12 attack damage among the overrides.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22281_,12).m_22265_();
    }
}
