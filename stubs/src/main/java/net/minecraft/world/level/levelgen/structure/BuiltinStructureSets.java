// Stand-in for Minecraft's BuiltinStructureSets (stubs/, not the real game).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface BuiltinStructureSets {
    /** minecraft:villages */
    ResourceKey<StructureSet> f_209820_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/structure_set")), new ResourceLocation("villages"));
}
