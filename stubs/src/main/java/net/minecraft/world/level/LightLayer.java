// Stand-in for Minecraft's LightLayer (stubs/, not the real game).
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
