// Stand-in for Minecraft's GenerationStep (stubs/, not the real game).
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        SURFACE_STRUCTURES
    }
}
