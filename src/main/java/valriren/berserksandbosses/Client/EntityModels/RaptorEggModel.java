/*
 * A fixed entity model that works for any Entity type and is built from one part, base, holding
 * eight overlapping boxes on a 64x64 texture. createBodyLayer defines the mesh, the constructor
 * takes base from the baked root by name, and m_7695_ draws only base. m_6973_ does nothing, so no
 * part is moved per frame.
 */
package valriren.berserksandbosses.Client.EntityModels;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RaptorEggModel<T extends Entity> extends EntityModel<T> {

    /**
     * The layer path is raptor_egg with layer name main; whatever registers or bakes this model
     * must use this same location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("berserksandbosses", "raptor_egg"), "main");
    private final ModelPart base;

    public RaptorEggModel(ModelPart root) {
        // This name must match the part created in createBodyLayer.
        this.base = root.m_171324_("base");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();


        // Three overlapping 12-high boxes (8x8, 10x6 and 6x10 across) form the shell over x -8..2
        // and z 8..18. Thinner slabs at y -2 and y 11, plus a 2-high one at y -3, step both ends
        // inward. The pivot (3, 12, -13) then shifts the whole group.
        partdefinition.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-7.0F, -1.0F, 9.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 0).m_171488_(-8.0F, -1.0F, 10.0F, 10.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.0F, -1.0F, 8.0F, 6.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(32, 34).m_171488_(-6.0F, -3.0F, 10.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(24, 18).m_171488_(-6.0F, -2.0F, 9.0F, 6.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(24, 18).m_171488_(-6.0F, 11.0F, 9.0F, 6.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 27).m_171488_(-7.0F, -2.0F, 10.0F, 8.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(32, 27).m_171488_(-7.0F, 11.0F, 10.0F, 8.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 12.0F, -13.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Because this is empty, base keeps the pose from createBodyLayer for every entity and frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only base is drawn, passing the given light, overlay and colour values on unchanged.
        this.base.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
