// Stand-in for Minecraft's InteractionHand (stubs/, not the real game).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
