// Stand-in for GeckoLib 3's AnimationController (stubs/, not the real library): runs its predicate and keeps the animation it was given.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder currentAnimationBuilder;

    /** transitionLengthTicks only blends between animations, which the stand-in does not draw. */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(AnimationBuilder builder) {
        currentAnimationBuilder = builder;
    }

    /** The first animation of the builder last given, or null. */
    public RawAnimation getCurrentAnimation() {
        return currentAnimationBuilder == null || currentAnimationBuilder.getRawAnimationList().isEmpty()
                ? null : currentAnimationBuilder.getRawAnimationList().get(0);
    }

    /** One animation tick: runs the predicate with this controller set on the event. */
    @SuppressWarnings("unchecked")
    public PlayState process(AnimationEvent<?> event) {
        if (event.getAnimatable() != animatable) throw new IllegalArgumentException("event for another animatable");
        event.setController(this);
        return predicate.test((AnimationEvent<T>) event);
    }
}
