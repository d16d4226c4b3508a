// Stand-in for Minecraft's Biome (stubs/, not the real game): only its category.
package net.minecraft.world.level.biome;

public class Biome {
    public enum BiomeCategory {
        PLAINS, THEEND, NETHER
    }
}
