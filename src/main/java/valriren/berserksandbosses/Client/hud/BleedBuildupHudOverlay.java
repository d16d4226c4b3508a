/*
 * Draws a bleed meter on the HUD from the value held in ClientBleedData. It draws an icon and an
 * 80-pixel empty bar, then the filled texture cropped to the current bleed as a share of the
 * configured maximum. Nothing is drawn while the bleed is zero or below.
 */
package valriren.berserksandbosses.Client.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import valriren.berserksandbosses.config.ModCommonConfig;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.IIngameOverlay;

public class BleedBuildupHudOverlay {

    private static final ResourceLocation ICON = new ResourceLocation("berserksandbosses", "textures/bleed/icon.png");
    private static final ResourceLocation EMPTY_METER = new ResourceLocation("berserksandbosses", "textures/bleed/bar_empty.png");
    private static final ResourceLocation FILLED_METER = new ResourceLocation("berserksandbosses", "textures/bleed/bar_filled.png");



    /**
     * All positions are offsets from the horizontal centre and the bottom edge of the screen, so
     * the meter keeps its place when the window changes size.
     */
    public static final IIngameOverlay HUD_BLEED = ((gui, poseStack, partialTick, width, height) -> {
        int x = width / 2;
        int y = height;
        int maxbleed = ModCommonConfig.MAX_BLEED_BUILDUP.get();
        float bleedPerPixel = maxbleed / 80.0f; // meter is 80px long.

        int bleed = ClientBleedData.getPlayerBleed();
        // Example: a maximum of 400 gives 5 bleed per pixel, so a bleed of 120 fills 24 pixels.
        float bleedPixel = bleed / bleedPerPixel;
        if (bleed > 0) {
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);


            //render the icon
            RenderSystem.m_157456_(0, ICON);
            GuiComponent.m_93133_(poseStack, x-119, y-90, 0, 0, 25, 24, 25, 24);

            //render empty meter
            RenderSystem.m_157456_(0, EMPTY_METER);
            GuiComponent.m_93133_(poseStack, x-94, y-80, 0, 0, 80, 5, 80, 5);

            // render filled meter
            RenderSystem.m_157456_(0, FILLED_METER);
            // The filled bar uses the empty bar's position and texture size but draws only
            // floor(bleedPixel) columns, so just the left part of the texture shows; a bleed above
            // the maximum gives a width over 80.
            GuiComponent.m_93133_(poseStack, x-94, y-80, 0, 0, (int)Math.floor(bleedPixel), 5, 80, 5);


        }
    });
}
