// Stand-in for Minecraft's DifficultyInstance (stubs/, not the real game): the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    public Difficulty m_19048_() {
        return base;
    }
}
