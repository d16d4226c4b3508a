/*
 * Draws the FleshRaptor with one fixed base texture plus an EyesLayer that draws a separate glow
 * texture over the model. The constructor builds the model from the context's part tree for
 * FleshRaptorModel.LAYER_LOCATION and attaches the layer through m_115326_. After that, m_5478_
 * returns the shared constant for every entity.
 */
package valriren.berserksandbosses.Client.EntityRenderers;

import valriren.berserksandbosses.Client.EntityModels.FleshRaptorModel;
import valriren.berserksandbosses.Entity.mobs.FleshRaptor;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

@Deprecated
public class FleshRaptorOldRenderer extends MobRenderer<FleshRaptor, FleshRaptorModel<FleshRaptor>> {
    public FleshRaptorOldRenderer(EntityRendererProvider.Context context) {
        super(context, new FleshRaptorModel<>(context.m_174023_(FleshRaptorModel.LAYER_LOCATION)), 0.3F);
        this.m_115326_(new EyesLayer<FleshRaptor, FleshRaptorModel<FleshRaptor>>(this) {

            @Override
            public RenderType m_5708_() {
                // A new ResourceLocation is built on each call, unlike the base texture, which is
                // held in a static field.
                return RenderType.m_110488_(new ResourceLocation("berserksandbosses", "textures/entity/flesh_raptor_old_glow.png"));
            }
        });
    }

    public static final ResourceLocation FLESH_RAPTOR_LOCATION = new ResourceLocation("berserksandbosses", "textures/entity/flesh_raptor_old.png");

    @Override
    public ResourceLocation m_5478_(FleshRaptor entity) {
        return FLESH_RAPTOR_LOCATION;
    }
}
