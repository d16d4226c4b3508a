// Stand-in for Forge's IIngameOverlay (stubs/, not the real Forge).
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface IIngameOverlay {
    void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height);
}
