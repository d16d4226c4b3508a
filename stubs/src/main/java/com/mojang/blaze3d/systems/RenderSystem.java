// Stand-in for Blaze3D's RenderSystem (stubs/, not the real game): keeps shader state and records it.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import standin.Recorder;

public class RenderSystem {
    private static ShaderInstance shader;
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
        Recorder.record("shader " + shader.getName());
    }

    public static void m_157429_(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
        Recorder.record("shader color " + r + " " + g + " " + b + " " + a);
    }

    /** Binds a texture to a slot; the texture must exist on the class path. */
    public static void m_157456_(int slot, ResourceLocation texture) {
        Minecraft.checkResource(texture);
        shaderTextures[slot] = texture;
        Recorder.record("texture " + slot + " " + texture);
    }

    /** Host-side: the texture bound to a slot (read by GuiComponent). */
    public static ResourceLocation getShaderTexture(int slot) {
        return shaderTextures[slot];
    }
}
