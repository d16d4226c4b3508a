// Stand-in for Minecraft's ThrownItemRenderer (stubs/, not the real game): draws a thrown entity as its item.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Recorder;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /** Draws the entity's item: its item model (assets/&lt;ns&gt;/models/item/&lt;path&gt;.json) must exist. */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ResourceLocation item = ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_());
        Minecraft.checkResource(new ResourceLocation(item.m_135827_(), "models/item/" + item.m_135815_() + ".json"));
        Recorder.record("item " + item + " " + poseStack.m_85850_());
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TextureAtlas.f_118259_;
    }
}
