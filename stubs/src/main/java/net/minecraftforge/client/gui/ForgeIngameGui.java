// Stand-in for Forge's in-game GUI (stubs/, not the real Forge): draws the registered overlays.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class ForgeIngameGui {
    private final int width;
    private final int height;

    /** Host: a HUD for a screen of the given scaled size. */
    public ForgeIngameGui(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void render(PoseStack poseStack, float partialTick) {
        for (OverlayRegistry.OverlayEntry e : OverlayRegistry.orderedEntries()) {
            e.overlay().render(this, poseStack, partialTick, width, height);
        }
    }
}
