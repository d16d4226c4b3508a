/*
 * Hostile GeckoLib mob. setAttributes starts from the Monster defaults and sets f_22276_ to 40 and
 * f_22279_ to 0.3, and BerserksAndBosses.registerAttributes reads the result. registerControllers
 * adds one controller whose predicate chooses a looping walk or idle clip on each call, based on
 * whether the entity is moving.
 */
package valriren.berserksandbosses.Entity.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Animated mob drawn with AshuraEnderCorpseModel; it walks or idles and has no other behaviour.
 */
public class AshuraEnderCorpse extends Monster implements IAnimatable {
    /**
     * One factory per entity holds GeckoLib's animation state for this instance, and getFactory
     * has to return this same object.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public AshuraEnderCorpse(EntityType<? extends AshuraEnderCorpse> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.3).m_22265_();
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            // The clip names walk and idle must exist in the entity's animation file.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        // Both branches end here with CONTINUE, so the controller never stops playing.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches between walk and idle without blending.
        data.addAnimationController(new AnimationController<AshuraEnderCorpse>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
