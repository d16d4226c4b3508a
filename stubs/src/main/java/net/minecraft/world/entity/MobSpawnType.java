// Stand-in for Minecraft's MobSpawnType (stubs/, not the real game).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, REINFORCEMENT
}
