// Stand-in for Minecraft's TooltipFlag (stubs/, not the real game).
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag {
        NORMAL
    }
}
