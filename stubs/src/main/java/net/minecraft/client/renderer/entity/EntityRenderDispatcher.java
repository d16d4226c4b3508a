// Stand-in for Minecraft's EntityRenderDispatcher (stubs/, not the real game): holds a renderer per entity type and draws entities.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import standin.Recorder;

public class EntityRenderDispatcher {
    /** Binds the texture of each render type asked for (it must exist on the class path) and records it. */
    private static final MultiBufferSource BUFFERS = type -> {
        Minecraft.checkResource(type.texture());
        Recorder.record("buffer " + type);
        return new VertexConsumer() {
        };
    };

    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    /** Builds every renderer registered through EntityRenderersEvent.RegisterRenderers, as the game does when its resources load. */
    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        EntityRenderersEvent.RegisterRenderers.RENDERERS.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        if (renderer == null) throw new IllegalStateException("no renderer for " + entity.m_6095_());
        return (EntityRenderer<? super T>) renderer;
    }

    /** Host-side: draws an entity through its renderer; what is drawn goes to standin.Recorder. */
    public <T extends Entity> void draw(T entity, float partialTick) {
        EntityRenderer<? super T> renderer = m_114382_(entity);
        Recorder.record("draw " + renderer.getClass().getSimpleName());
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, new PoseStack(), BUFFERS, 0xF000F0);
    }
}
