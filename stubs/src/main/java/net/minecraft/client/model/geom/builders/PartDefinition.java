// Stand-in for Minecraft's PartDefinition (stubs/, not the real game): a named part's boxes, pose and children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final String name;
    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(String name, List<ModelPart.Cube> cubes, PartPose pose) {
        this.name = name;
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(name, List.copyOf(cubes.cubes), pose);
        children.put(name, child);
        return child;
    }

    /** Builds the part tree with each part at its defined pose. */
    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((n, def) -> baked.put(n, def.bake()));
        ModelPart part = new ModelPart(name, cubes, baked);
        part.loadPose(pose);
        return part;
    }
}
