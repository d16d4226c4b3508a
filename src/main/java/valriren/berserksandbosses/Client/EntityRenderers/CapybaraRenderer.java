/*
 * Draws the Capybara mob with a texture chosen for each entity from its variant, and halves its
 * size when the entity's m_6162_ check is true. The constructor builds a CapybaraModel from the
 * context's part tree for LAYER_LOCATION. On each frame m_5478_ looks the variant up in the static
 * enum map, and m_7225_ builds its render type from that same lookup.
 */
package valriren.berserksandbosses.Client.EntityRenderers;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import valriren.berserksandbosses.Client.EntityModels.CapybaraModel;
import valriren.berserksandbosses.Entity.mobs.Capybara;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class CapybaraRenderer extends MobRenderer<Capybara, CapybaraModel<Capybara>> {
    public CapybaraRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the shadow radius handed to MobRenderer.
        super(context, new CapybaraModel<>(context.m_174023_(CapybaraModel.LAYER_LOCATION)), 0.3F);
    }

    @Override
    protected void m_7546_(Capybara entity, PoseStack poseStack, float partialTick) {
        // The pose is halved before super.m_7546_ runs, so any scaling the superclass applies
        // stacks on the halved pose rather than replacing it.
        if(entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.m_7546_(entity, poseStack, partialTick);
    }


    /**
     * Five variants map to textures here, and m_5478_ reads this map by the entity's
     * getCapyVariant(), so each variant needs an entry to get a texture.
     */
    private static final Map<Capybara.Variants, ResourceLocation> LOCATION_BY_VARIANT = Util.m_137469_(Maps.newEnumMap(Capybara.Variants.class), (map) -> {
        map.put(Capybara.Variants.NORMAL, new ResourceLocation("berserksandbosses", "textures/entity/capybara/capybara_normal.png"));
        map.put(Capybara.Variants.PURPLE, new ResourceLocation("berserksandbosses", "textures/entity/capybara/capybara_purple.png"));
        map.put(Capybara.Variants.BLUE, new ResourceLocation("berserksandbosses", "textures/entity/capybara/capybara_blue.png"));
        map.put(Capybara.Variants.WHITE, new ResourceLocation("berserksandbosses", "textures/entity/capybara/capybara_white.png"));
        map.put(Capybara.Variants.SLIME, new ResourceLocation("berserksandbosses", "textures/entity/capybara/capybara_slime.png"));
    });

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation m_5478_(Capybara entity) {
        return LOCATION_BY_VARIANT.get(entity.getCapyVariant());
    }

    @Override
    protected @Nullable RenderType m_7225_(Capybara entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // The three flags are ignored, so the same variant texture is used whether the body is
        // visible, translucent or glowing.
        return RenderType.m_110473_(this.m_5478_(entity));
    }
}
