/*
 * Defines an Axolotl subclass animated through GeckoLib that chases targets, runs a KidnapGoal
 * whose action paths toward the bottom of a water column, and is replaced by a MaliceSoulflame
 * once it has lived 96000 ticks. m_8119_ checks the age each tick, m_8099_ wires the goals around
 * findBottomWater, and predicate picks the animation for the single controller registered in
 * registerControllers.
 */
package valriren.berserksandbosses.Entity.mobs;

import valriren.berserksandbosses.Entity.ai.goal.KidnapGoal;
import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BerserkAxolotl extends Axolotl implements IAnimatable {

    /**
     * One factory is created per entity, and getFactory hands back this same instance each time.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BerserkAxolotl(EntityType<? extends BerserkAxolotl> type, Level level) {
        super(type, level);
    }

    public void m_8119_() {
        super.m_8119_();
            // After 96000 ticks alive the axolotl is replaced by a Malice Soulflame
            if(f_19797_>= 96000) {
            // Spawning and removal happen only while f_19853_.f_46443_ is false; with it true the
            // entity keeps ticking past 96000 unchanged.
            if (!this.f_19853_.f_46443_)
                {
                    // The replacement takes this entity's position and is added to the level
                    // before this one is removed.
                    MaliceSoulflame maliceSoulflame = new MaliceSoulflame(EntityRegistry.MALICE_SOULFLAME.get(), this.f_19853_);
                    maliceSoulflame.m_146884_(this.m_20182_());
                    this.f_19853_.m_7967_(maliceSoulflame);
                    m_146870_();
                }
            }
    }

    public boolean canBeRiddenInWater(Entity rider) {
        return true;
    }

    protected @NotNull PathNavigation m_6037_(@NotNull Level pLevel) {
        // Navigation built here is always a WaterBoundPathNavigation tied to this mob and the
        // given level.
        return new WaterBoundPathNavigation(this, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // BerserkPhantom.AttackPlayerTargetGoal goes into the target selector f_21346_ at priority
        // 1, while the movement goals go into f_21345_ after the parent's own.
        this.f_21346_.m_25352_(1, new BerserkPhantom.AttackPlayerTargetGoal(this));
        this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 3.0d, 16.0f));
        // The lambda runs only when KidnapGoal invokes it, so findBottomWater starts from the
        // mob's current m_142538_() position each time, not from where it stood when goals were
        // registered.
        this.f_21345_.m_25352_(2, new KidnapGoal(this, () -> this.f_21344_.m_7864_(findBottomWater(this.m_142538_()), 1)));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0d));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    // Follows water source blocks downwards and returns the lowest one reached
    BlockPos findBottomWater(BlockPos blockPos) {
        // A position matches only when its block state equals the default state of
        // Blocks.f_49990_. On a match the method recurses one block down, and each call returns a
        // position, so that result is returned: starting at y 64 with matches at 64 and 63 but not
        // 62 yields y 62, the first non-matching block below the column. A non-matching start
        // returns itself, and recursion depth grows with the column height.
        if(f_19853_.m_8055_(blockPos)== Blocks.f_49990_.m_49966_()) {
            BlockPos below = findBottomWater(blockPos.m_7495_());
            if (below != null)
                return below;
            else if(f_19853_.m_8055_(blockPos.m_142127_())==Blocks.f_49990_.m_49966_())
                return findBottomWater(blockPos.m_142127_().m_7495_());
            else if(f_19853_.m_8055_(blockPos.m_142126_())==Blocks.f_49990_.m_49966_())
                return findBottomWater(blockPos.m_142126_().m_7495_());
            else if(f_19853_.m_8055_(blockPos.m_142128_())==Blocks.f_49990_.m_49966_())
                return findBottomWater(blockPos.m_142128_().m_7495_());
            else if(f_19853_.m_8055_(blockPos.m_142125_())==Blocks.f_49990_.m_49966_())
                return findBottomWater(blockPos.m_142125_().m_7495_());
            else
                return blockPos;
        }else
            return blockPos;
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22281_, 12.0).m_22265_();
    }

    public static boolean checkAxolotlSpawnRules(EntityType<? extends LivingEntity> entityType, ServerLevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos blockPos, Random random) {
        BlockPos off = blockPos.m_7495_();
        // Parses as SPAWNER or (block-below check and random draw): spawner spawns skip all
        // checks, and otherwise the draw is made only after m_60643_ on the block under the
        // position succeeds, passing with a 1-in-5 chance.
        return spawnType==MobSpawnType.SPAWNER ||levelAccessor.m_8055_(off).m_60643_(levelAccessor, off, entityType) && random.nextDouble() < 0.2d;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Moving selects swim or walk and standing selects idle-swimming or idle, each by
        // m_20069_(); CONTINUE is always returned, so the controller keeps playing.
        if (event.isMoving())
            event.getController().setAnimation(m_20069_() ? new AnimationBuilder().addAnimation("swim", ILoopType.EDefaultLoopTypes.LOOP) :
                    new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(m_20069_() ? new AnimationBuilder().addAnimation("idle-swimming", ILoopType.EDefaultLoopTypes.LOOP) :
                    new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));


        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // The one controller, named controller, passes 0 as its transition length and leaves every
        // animation choice to predicate.
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

}
