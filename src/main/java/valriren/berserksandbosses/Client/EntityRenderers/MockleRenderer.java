/*
 * Draws the Mockle mob with a MockleModel built from the context's part tree for
 * MockleModel.LAYER_LOCATION and one fixed texture, which m_5478_ returns for every entity
 * regardless of its state.
 */
package valriren.berserksandbosses.Client.EntityRenderers;

import valriren.berserksandbosses.Client.EntityModels.MockleModel;
import valriren.berserksandbosses.Entity.mobs.Mockle;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MockleRenderer extends MobRenderer<Mockle, MockleModel<Mockle>> {
    public MockleRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the shadow radius passed to MobRenderer.
        super(context, new MockleModel<>(context.m_174023_(MockleModel.LAYER_LOCATION)), 0.3F);
    }

    public static final ResourceLocation MOCKLE_LOCATION = new ResourceLocation("berserksandbosses", "textures/entity/mockle.png");

    @Override
    public ResourceLocation m_5478_(Mockle entity) {
        return MOCKLE_LOCATION;
    }
}
