// Stand-in for Minecraft's LivingEntityRenderer (stubs/, not the real game): poses the model from the entity, draws it and its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    /**
     * The shadowRadius argument is ignored here; the game's renderer keeps it as the entity's
     * shadow size.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** Limb swing from the entity's walk animation (f_20925_ position, f_20924_ speed), head from its look. */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        // Unlike the game, no pose flip or shift is applied, limb swing and head yaw are not
        // blended by partialTick, and the overlay is always NO_OVERLAY rather than the hurt tint.
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTick);
        float limbSwing = entity.f_20925_;
        float limbSwingAmount = Math.min(entity.f_20924_, 1.0F);
        float age = entity.f_19797_ + partialTick;
        float netHeadYaw = entity.f_20885_ - entity.f_20883_;
        float headPitch = entity.m_146909_();
        f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) f_115290_.m_7695_(poseStack, buffers.m_6299_(type), light, NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(poseStack, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, age, netHeadYaw, headPitch);
        poseStack.m_85849_();
    }

    /** Packed overlay coordinates meaning "no hurt/white overlay". */
    static final int NO_OVERLAY = 10 << 16;

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? f_115290_.m_103119_(m_5478_(entity)) : null;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }
}
