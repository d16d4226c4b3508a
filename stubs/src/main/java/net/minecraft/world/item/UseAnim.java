// Stand-in for Minecraft's UseAnim (stubs/, not the real game).
package net.minecraft.world.item;

public enum UseAnim { NONE, SPEAR }
