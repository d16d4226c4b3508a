// Stand-in for Minecraft's MoverType (stubs/, not the real game).
package net.minecraft.world.entity;

public enum MoverType { SELF }
