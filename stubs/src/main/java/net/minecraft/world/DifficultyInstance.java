// Stand-in for Minecraft's DifficultyInstance (stubs/, not the real game): the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {

    public DifficultyInstance(Difficulty base) {
    }
}
