// Stand-in for Minecraft's GuiComponent (stubs/, not the real game): blits are recorded with their numbers.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import standin.Recorder;

public abstract class GuiComponent {
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        Recorder.record("blit " + RenderSystem.getShaderTexture(0) + " " + x + " " + y + " " + (int) u + " " + (int) v + " "
                + width + " " + height + " " + texWidth + " " + texHeight);
    }
}
