// Stand-in for Minecraft's FluidState (stubs/, not the real game).
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public Fluid m_76152_() { return type; }

    public boolean m_76178_() { return type == Fluids.f_76191_; }
}
