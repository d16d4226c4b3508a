/*
 * Draws the Telefanghos through GeckoLib's GeoEntityRenderer, which takes its geometry and texture
 * from the TelefanghosModel passed to super.
 */
package valriren.berserksandbosses.Client.EntityRenderers;

import valriren.berserksandbosses.Client.EntityModels.TelefanghosModel;
import valriren.berserksandbosses.Entity.mobs.Telefanghos;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TelefanghosRenderer extends GeoEntityRenderer<Telefanghos> {
    public TelefanghosRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new TelefanghosModel());
        // This is assigned after super returns, so 1.0F replaces whatever value the superclass
        // constructor left in the inherited f_114477_.
        f_114477_ = 1.0F;
    }
}
