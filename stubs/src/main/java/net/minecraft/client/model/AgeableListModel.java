// Stand-in for Minecraft's AgeableListModel (stubs/, not the real game): a model drawn as head parts and body parts.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected abstract Iterable<ModelPart> m_5607_();

    protected abstract Iterable<ModelPart> m_5608_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_5607_().forEach(p -> p.m_104306_(poseStack, consumer, light, overlay, r, g, b, a));
        m_5608_().forEach(p -> p.m_104306_(poseStack, consumer, light, overlay, r, g, b, a));
    }
}
