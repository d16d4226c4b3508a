// Stand-in for GeckoLib 3's GeoEntityRenderer (stubs/, not the real library): loads the model's files and runs the entity's controllers.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.Recorder;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    /** Moving when the walk animation speed (f_20924_) is at least 0.15 either way. */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ResourceLocation model = modelProvider.getModelLocation(entity);
        List<String> bones = modelProvider.getModel(model);
        // The current walk speed is used as it stands, while GeckoLib interpolates between the
        // previous and current speed by the partial tick and leaves it at zero for a dead or
        // sitting entity.
        float limbSwingAmount = Math.min(entity.f_20924_, 1.0F);
        boolean moving = !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F);
        modelProvider.setLivingAnimations(entity, entity.m_142049_(),
                new AnimationEvent<>(entity, moving));
        buffers.m_6299_(RenderType.m_110473_(m_5478_(entity)));
        StringBuilder animations = new StringBuilder();
        entity.getFactory().getOrCreateAnimationData(entity.m_142049_()).getAnimationControllers().forEach((name, controller) ->
                animations.append(' ').append(name).append('=').append(controller.getCurrentAnimation() == null ? null : controller.getCurrentAnimation().animationName));
        Recorder.record("geo " + model + " bones " + bones + " animations" + animations + " " + poseStack.m_85850_());
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return modelProvider.getTextureLocation(entity);
    }
}
