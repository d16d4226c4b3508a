// Stand-in for Minecraft's LayerDefinition (stubs/, not the real game): a mesh baked to a part tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    /** The texture size only matters for real UV mapping, which the stand-in does not do. */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh);
    }

    /** Bakes a fresh root part tree. */
    public ModelPart m_171564_() {
        return mesh.m_171576_().bake();
    }
}
