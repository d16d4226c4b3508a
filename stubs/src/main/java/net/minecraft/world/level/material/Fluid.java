// Stand-in for Minecraft's Fluid (stubs/, not the real game).
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);

    /** defaultFluidState */
    public final FluidState m_76145_() { return defaultState; }
}
