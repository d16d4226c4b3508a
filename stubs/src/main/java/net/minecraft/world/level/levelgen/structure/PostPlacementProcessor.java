// Stand-in for Minecraft's PostPlacementProcessor (stubs/, not the real game): the stand-in runs no post-placement step.
package net.minecraft.world.level.levelgen.structure;

public interface PostPlacementProcessor {
    PostPlacementProcessor f_192427_ = new PostPlacementProcessor() {};
}
