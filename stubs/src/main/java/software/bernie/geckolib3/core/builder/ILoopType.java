// Stand-in for GeckoLib 3's ILoopType (stubs/, not the real library).
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
    enum EDefaultLoopTypes implements ILoopType {
        LOOP, HOLD_ON_LAST_FRAME
    }
}
