// Stand-in for Minecraft's StructureSet (stubs/, not the real game): named only through its registry key.
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
}
