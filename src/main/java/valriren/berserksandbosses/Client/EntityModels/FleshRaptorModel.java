/*
 * Defines the model for the FleshRaptor entity: a static builder lays out a tree of named parts,
 * and the constructor binds the seven top-level parts to fields. Those seven ModelPart fields are
 * the only state the methods share. m_6973_ writes head and leg values from the movement and look
 * inputs, m_6839_ writes body and head values from the entity's m_21827_ flag, and m_7695_ passes
 * the same pose stack, consumer, light, overlay and colour to each of the seven parts in turn.
 * Nested parts are reached only through those seven roots.
 */
package valriren.berserksandbosses.Client.EntityModels;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import valriren.berserksandbosses.Entity.mobs.FleshRaptor;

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
import net.minecraft.util.Mth;

/**
 * Bounding T by FleshRaptor lets m_6839_ call m_21827_ on the entity directly, with no cast.
 */
public class FleshRaptorModel<T extends FleshRaptor> extends EntityModel<T> {
	/**
	 * Static key shared by all instances, made from namespace berserksandbosses, path flesh_raptor
	 * and layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("berserksandbosses", "flesh_raptor"), "main");
	/**
	 * Root of UpperJaw and LowerJaw; m_6973_ and m_6839_ both write to it, on different fields.
	 */
	private final ModelPart Head;
	/**
	 * Carries BackSpikes1, BackSpikes2, bone8 and Neck; only m_6839_ changes it.
	 */
	private final ModelPart body;
	/**
	 * None of the methods in this class writes to either arm, so both keep the pose built in
	 * createBodyLayer.
	 */
	private final ModelPart RightArm;
	private final ModelPart LeftArm;
	/**
	 * m_6973_ writes f_104203_ on both legs from the same inputs, half a turn apart.
	 */
	private final ModelPart RightLeg;
	private final ModelPart LeftLeg;
	private final ModelPart Tail;

	/**
	 * Each lookup is by exact string, case included, so these seven names must match the top-level
	 * names passed to m_171599_ in createBodyLayer.
	 */
	public FleshRaptorModel(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.body = root.m_171324_("body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.Tail = root.m_171324_("Tail");
	}

	/**
	 * Builds the whole part tree: seven parts are added straight to the root, and the rest hang
	 * under them. Child poses are given in their parent's frame, which is why children such as
	 * UpperJaw use large offsets like 23.0 to cancel their parent's pose.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head gets an empty cube list, so it draws nothing itself and only groups and positions
		// the two jaws.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.0F, -11.0F, 0.1745F, 0.0F, 0.0F));

		// UpperJaw holds two boxes. Its three children, HeadSpikes1, HeadSpikes2 and
		// InnerUpperJaw, reuse its frame.
		PartDefinition UpperJaw = Head.m_171599_("UpperJaw", CubeListBuilder.m_171558_().m_171514_(22, 16).m_171488_(-5.0F, -31.0F, -23.0F, 8.0F, 5.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 50).m_171488_(-1.0F, -35.0F, -22.0F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 23.0F, 12.0F, 0.0436F, 0.0F, 0.0F));

		// HeadSpikes1 and HeadSpikes2 share box numbers and differ only in texture offset and
		// pose: x of -12 vs 11, last value 0.48 vs -0.4363.
		UpperJaw.m_171599_("HeadSpikes1", CubeListBuilder.m_171558_().m_171514_(67, 46).m_171488_(-1.0F, -35.0F, -22.0F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.48F));

		UpperJaw.m_171599_("HeadSpikes2", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-1.0F, -35.0F, -22.0F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, -3.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		UpperJaw.m_171599_("InnerUpperJaw", CubeListBuilder.m_171558_().m_171514_(64, 65).m_171488_(-4.0F, -30.0F, -22.0F, 6.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 2.0F, 0.0873F, 0.0F, 0.0F));

		// LowerJaw is a sibling of UpperJaw under Head, not its child, so changes to UpperJaw's
		// pose do not carry over to it.
		PartDefinition LowerJaw = Head.m_171599_("LowerJaw", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-5.0F, -26.0F, -23.0F, 8.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 19.0F, 18.0F, 0.3054F, 0.0F, 0.0F));

		LowerJaw.m_171599_("InnerLowerJaw", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171488_(-4.0F, -26.0F, -22.0F, 6.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, -0.0436F, 0.0F, 0.0F));

		// The 1.309 here is the same value m_6839_ writes as 1.308997 when m_21827_ is true.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -6.0F, 8.0F, 19.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 33).m_171488_(-3.0F, -9.0F, -5.0F, 6.0F, 17.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 3.0F, 1.309F, 0.0F, 0.0F));

		body.m_171599_("BackSpikes1", CubeListBuilder.m_171558_().m_171514_(46, 86).m_171488_(-4.0F, -29.0F, 5.0F, 0.0F, 19.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 19.0F, 0.0F, 0.0F, -0.48F, 0.0F));

		body.m_171599_("BackSpikes2", CubeListBuilder.m_171558_().m_171514_(38, 86).m_171488_(-4.0F, -29.0F, 5.0F, 0.0F, 19.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 19.0F, -4.0F, 0.0F, 0.48F, 0.0F));

		// bone8 and Tail use m_171419_ with only three numbers, where the other parts use
		// m_171423_ with six.
		body.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(54, 86).m_171488_(1.0F, -30.0F, 4.0F, 0.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 21.0F, -1.0F));

		body.m_171599_("Neck", CubeListBuilder.m_171558_().m_171514_(94, 39).m_171488_(-2.0F, -27.0F, -13.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 72).m_171488_(-1.0F, -27.0F, -9.0F, 0.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 0).m_171488_(1.0F, -27.0F, -9.0F, 0.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 0).m_171488_(-1.0F, -27.0F, -12.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.0F, 2.0F, -0.48F, 0.0F, 0.0F));

		// RightArm and LeftArm use identical box numbers and child poses. Only their texture
		// offsets and the first pose value, -13 vs 0, differ.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171488_(4.0F, -24.0F, -8.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.0F, 22.0F, 2.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition bone3 = RightArm.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(5.0F, -19.0F, -9.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 75).m_171488_(6.0F, -19.0F, -8.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -14.0F, -0.7854F, 0.0F, 0.0F));

		// bone6 is empty, like Head, and only adds one more pose step between bone3 and cube_r1.
		PartDefinition bone6 = bone3.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 2.0F, 0.1745F, 0.0F, 0.0F));

		bone6.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(7.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(25, 0).m_171488_(6.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 44).m_171488_(4.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 19).m_171488_(9.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(94, 52).m_171488_(4.0F, -14.0F, -4.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(0, 83).m_171488_(4.0F, -24.0F, -8.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 22.0F, 2.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition bone4 = LeftArm.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(28, 33).m_171488_(5.0F, -19.0F, -9.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 75).m_171488_(6.0F, -19.0F, -8.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -14.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition bone5 = bone4.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 2.0F, 0.1745F, 0.0F, 0.0F));

		bone5.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(42, 53).m_171488_(7.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(66, 33).m_171488_(6.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 66).m_171488_(9.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 67).m_171488_(4.0F, -8.0F, -5.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(85, 95).m_171488_(4.0F, -14.0F, -4.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// The leg boxes mirror in x (-18 to -12 here, 12 to 18 on LeftLeg), and the first pose
		// values mirror as 8 and -8.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(66, 37).m_171488_(-18.0F, -3.3772F, -3.0465F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 53).m_171488_(-17.0F, 2.6228F, 4.9535F, 4.0F, 5.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 71).m_171488_(-16.0F, 3.6228F, 4.9535F, 2.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 6.0F, 8.0F, -0.8727F, 0.0F, 0.0F));

		RightLeg.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(90, 23).m_171488_(-12.0F, 2.0F, 21.0F, 6.0F, 13.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 5).m_171488_(-6.0F, 12.0F, 16.0F, 0.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 52).m_171488_(-9.0F, 15.0F, 19.0F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 12).m_171488_(-12.0F, 15.0F, 19.0F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -11.3772F, 1.9535F, -0.6981F, 0.0F, 0.0F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(62, 17).m_171488_(12.0F, -1.2024F, -3.5661F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 0).m_171488_(13.0F, 4.7976F, 4.4339F, 4.0F, 5.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 75).m_171488_(14.0F, 5.7976F, 4.4339F, 2.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, 5.0F, 10.0F, -0.8727F, 0.0F, 0.0F));

		LeftLeg.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(88, 79).m_171488_(-13.0F, 2.0F, 21.0F, 6.0F, 13.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 12).m_171488_(-7.0F, 15.0F, 19.0F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 60).m_171488_(-10.0F, 15.0F, 19.0F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 82).m_171488_(-13.0F, 12.0F, 16.0F, 0.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(25.0F, -9.2024F, 1.4339F, -0.6981F, 0.0F, 0.0F));

		// TailSegment1 to TailSegment3 are all direct children of Tail rather than chained, so
		// each segment's pose is set against Tail alone.
		PartDefinition Tail = partdefinition.m_171599_("Tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 22.0F, 1.0F));

		Tail.m_171599_("TailSegment1", CubeListBuilder.m_171558_().m_171514_(44, 57).m_171488_(-4.0F, -20.0F, -3.0F, 8.0F, 11.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 66).m_171488_(2.0F, -20.0F, -7.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 44).m_171488_(-2.0F, -20.0F, -7.0F, 0.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 0.0F, -1.4399F, 0.0F, 0.0F));

		Tail.m_171599_("TailSegment2", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-3.0F, -16.0F, -2.0F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, 11.0F, -0.9599F, 0.0F, 0.0F));

		Tail.m_171599_("TailSegment3", CubeListBuilder.m_171558_().m_171514_(92, 61).m_171488_(-2.0F, -19.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 79).m_171488_(-6.0F, -29.0F, 0.0F, 12.0F, 17.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 36).m_171488_(0.0F, -29.0F, -6.0F, 0.0F, 17.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -19.0F, 14.0F, -1.3963F, 0.0F, 0.0F));
		// The two 128 values are passed with the mesh. Every texture offset given to m_171514_
		// above stays below 128.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    // Dividing by 57.295776, which is 180/π, turns degrees into radians: a netHeadYaw of 90 gives
    // about 1.5708.
    this.Head.f_104204_ = netHeadYaw / 57.295776F;
    this.Head.f_104203_ = headPitch / 57.295776F;
    // Adding 3.1415927 (π) to the right leg's input puts it half a turn ahead of the left leg's.
    // Worked example: with limbSwing 0, the right input is π and the left input is 0. Both results
    // are scaled by limbSwingAmount, so an amount of 0 sets both legs to 0.
    this.RightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * limbSwingAmount;
    this.LeftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick){
		// When m_21827_ is true, both values return to those built into the layer: body's 1.309
		// and Head's -4.0. Otherwise body gets 1.5707964 (π/2) and Head gets 0.
		if (entity.m_21827_()){
			this.body.f_104203_ = 1.308997f;
			this.Head.f_104201_ = -4;
		}
		else{
			this.body.f_104203_ = 1.5707964f;
			this.Head.f_104201_ = 0;
		}

		// The superclass call runs after the branch, so it sees the values just written.
		super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the seven top-level parts are passed here. Nested parts such as UpperJaw, bone3 and
		// TailSegment1 are not called directly, since they sit under these parts in the tree from
		// createBodyLayer.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Tail.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
