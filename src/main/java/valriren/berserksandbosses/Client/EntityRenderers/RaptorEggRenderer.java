/*
 * Draws the RaptorEgg with a RaptorEggModel built from the context's part tree for its
 * LAYER_LOCATION. Every entity shares the single TEXTURE constant, which m_5478_ returns without
 * looking at the entity.
 */
package valriren.berserksandbosses.Client.EntityRenderers;

import valriren.berserksandbosses.Client.EntityModels.RaptorEggModel;
import valriren.berserksandbosses.Entity.mobs.RaptorEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RaptorEggRenderer extends MobRenderer<RaptorEgg, RaptorEggModel<RaptorEgg>> {
    public final static ResourceLocation TEXTURE = new ResourceLocation("berserksandbosses", "textures/entity/raptor_egg.png");
    public RaptorEggRenderer(EntityRendererProvider.Context ctx) {
        // The 0.3f argument is the shadow radius passed to MobRenderer.
        super(ctx, new RaptorEggModel<>(ctx.m_174023_(RaptorEggModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(RaptorEgg entity) {
        return TEXTURE;
    }
}
