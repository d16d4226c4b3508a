// Stand-in for GeckoLib 3's PlayState (stubs/, not the real library).
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE
}
