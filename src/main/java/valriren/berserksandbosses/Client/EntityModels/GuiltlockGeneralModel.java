/*
 * Resolves GuiltlockGeneral to its GeckoLib geometry, texture and animation files in the
 * berserksandbosses namespace. Each getter returns a newly built ResourceLocation with a constant
 * path and ignores the entity passed in, so all instances share one asset set.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.GuiltlockGeneral;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GuiltlockGeneralModel extends AnimatedGeoModel<GuiltlockGeneral> {
    @Override
    public ResourceLocation getModelLocation(GuiltlockGeneral object) {
        return new ResourceLocation("berserksandbosses", "geo/guiltlock_general.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GuiltlockGeneral object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/guiltlock_general.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GuiltlockGeneral animatable) {
        return new ResourceLocation("berserksandbosses", "animations/guiltlock_general.animation.json");
    }
}
