// Stand-in for Minecraft's EntityRendererProvider (stubs/, not the real game): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        /** Bakes the layer registered through EntityRenderersEvent.RegisterLayerDefinitions; an unknown layer fails. */
        public ModelPart m_174023_(ModelLayerLocation location) {
            Supplier<LayerDefinition> definition = EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.get(location);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
            return definition.get().m_171564_();
        }
    }
}
