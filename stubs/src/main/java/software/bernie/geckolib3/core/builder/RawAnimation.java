// Stand-in for GeckoLib 3's RawAnimation (stubs/, not the real library): an animation name and how it loops.
package software.bernie.geckolib3.core.builder;

public class RawAnimation {
    public final String animationName;

    public RawAnimation(String animationName) {
        this.animationName = animationName;
    }
}
