/*
 * Builds and poses a blocky model for Capybara entities: createBodyLayer defines a head, a tilted
 * body with a saddle child, and four legs on a 64x64 texture, and the constructor later fetches
 * those parts by name from the baked root. Every frame m_6973_ swings the legs from limb motion
 * and shows or hides the saddle, then m_7695_ draws the six top-level parts. The part names used
 * in the constructor must match the names given in createBodyLayer, or the lookups there fail.
 */
package valriren.berserksandbosses.Client.EntityModels;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import valriren.berserksandbosses.Entity.mobs.Capybara;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CapybaraModel<T extends Capybara> extends AgeableListModel<T> {

    /**
     * The layer path is spelled cabybara; renderers should use this constant rather than retyping
     * the path so registration and lookup agree.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("berserksandbosses", "cabybara"), "main");
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    /**
     * Saddle is a child of body, not of the root, so it moves with body and only its visibility is
     * set on its own.
     */
    private final ModelPart  saddle;

    public CapybaraModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.leg0 = root.m_171324_("leg0");
        this.leg1 = root.m_171324_("leg1");
        this.leg2 = root.m_171324_("leg2");
        this.leg3 = root.m_171324_("leg3");
        // The child name sadle must match the one given under body in createBodyLayer.
        this.saddle = root.m_171324_("body").m_171324_("sadle");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head is one 8x9x12 box plus two 1x2x3 boxes raised above it at x -3 and x 2, all
        // pivoted at (0, 7, -6).
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-4.0F, -6.0F, -12.0F, 8.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 5).m_171488_(-3.0F, -8.0F, -3.0F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(2.0F, -8.0F, -3.0F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.0F, -6.0F));


        // The body pose turns 1.3526 radians (about 77.5 degrees) on its first angle, so the
        // 12x18x10 box is drawn well off its modelled upright.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -11.0F, -14.0F, 12.0F, 18.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 4.0F, 1.3526F, 0.0F , 0.0F));

        body.m_171599_("sadle", CubeListBuilder.m_171558_().m_171514_(22, 50).m_171488_(-7.0F, -7.0F, -10.0F, 14.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));



        // leg0 and leg1 use the same cubes and texture offsets and differ in pivot x, -6 versus 6;
        // each gets a child box turned -0.4363 radians (about -25 degrees).
        PartDefinition leg0 = partdefinition.m_171599_("leg0", CubeListBuilder.m_171558_().m_171514_(44, 10).m_171488_(-2.0F, 3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(34, 0).m_171488_(-2.0F, 8.0F, -5.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 13.0F, 7.0F));

        leg0.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(37, 21).m_171488_(-3.0F, 0.0F, -5.0F, 5.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 2.0F, -0.4363F, 0F, 0F));

        PartDefinition leg1 = partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(44, 10).m_171488_(-2.0F, 3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(34, 0).m_171488_(-2.0F, 8.0F, -5.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, 13.0F, 7.0F));

        // bone2 sits 1 unit further along x than bone, so the two child boxes are not exact
        // mirrors.
        leg1.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(37, 21).m_171488_(-3.0F, 0.0F, -5.0F, 5.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, 2.0F, -0.4363F, 0F, 0F));

        // leg2 and leg3 are single 4x9x4 boxes with no children; their box x starts (-3 and -1)
        // differ as well as their pivots (-4 and 4).
        partdefinition.m_171599_("leg2",
                CubeListBuilder.m_171558_().m_171514_(40, 36)
                        .m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-4.0F, 15.0F, -6.0F));

        partdefinition.m_171599_("leg3",
                CubeListBuilder.m_171558_().m_171514_(40, 36)
                        .m_171488_(-1.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(4.0F, 15.0F, -6.0F));

        // All texture offsets above index into this 64x64 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // The saddle follows entity.m_6254_() each frame and shows only while it returns true.
        this.saddle.f_104207_ = entity.m_6254_();

        // Legs use cosines of limbSwing scaled by limbSwingAmount: leg0 and leg2 share frequency
        // 0.6662 with leg0 shifted by pi, and leg1 and leg3 share frequency 1.0 with opposite
        // signs. With limbSwing 0 and amount 1 this gives leg0 -1, leg1 1, leg2 1, leg3 -1.
        this.leg0.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        this.leg1.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
        this.leg2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.leg3.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
    }



    /**
     * The saddle gets no call of its own here; it belongs to body's part tree.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg0.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

    }


    @Override
    protected Iterable<ModelPart> m_5607_() {
        // The head alone forms this list, separate from the body and legs returned below.
        return ImmutableList.of(this.head);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.leg0, this.leg1, this.leg2, this.leg3);
    }
}
