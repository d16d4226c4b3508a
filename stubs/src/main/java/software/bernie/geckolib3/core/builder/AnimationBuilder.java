// Stand-in for GeckoLib 3's AnimationBuilder (stubs/, not the real library): a list of animations to play in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<RawAnimation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
        animationList.add(new RawAnimation(animationName));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() {
        return animationList;
    }
}
