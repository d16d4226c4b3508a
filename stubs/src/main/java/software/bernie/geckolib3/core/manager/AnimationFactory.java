// Stand-in for GeckoLib 3's AnimationFactory (stubs/, not the real library): animation data per id, made on first use.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    /** The data for an id; the first call registers the animatable's controllers into it. */
    public AnimationData getOrCreateAnimationData(Integer uniqueID) {
        AnimationData d = data.get(uniqueID);
        if (d == null) {
            d = new AnimationData();
            data.put(uniqueID, d);
            animatable.registerControllers(d);
        }
        return d;
    }
}
