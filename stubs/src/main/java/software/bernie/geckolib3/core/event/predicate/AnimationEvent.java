// Stand-in for GeckoLib 3's AnimationEvent (stubs/, not the real library): what a controller's predicate sees.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final boolean isMoving;
    private AnimationController<?> controller;

    /**
     * GeckoLib's constructor also takes limb swing, limb swing amount, partial tick and extra
     * data.
     */
    public AnimationEvent(T animatable, boolean isMoving) {
        this.animatable = animatable;
        this.isMoving = isMoving;
    }

    public T getAnimatable() {
        return animatable;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationController<?> getController() {
        return controller;
    }

    public void setController(AnimationController<?> controller) {
        this.controller = controller;
    }
}
