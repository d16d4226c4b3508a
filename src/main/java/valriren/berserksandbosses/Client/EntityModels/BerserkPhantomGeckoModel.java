/*
 * Maps BerserkPhantom onto its GeckoLib geometry, texture and animation files, each a constant
 * path under berserksandbosses. The entity argument is never read, so the three files are the same
 * for every phantom and are rebuilt on each call.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.BerserkPhantom;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BerserkPhantomGeckoModel extends AnimatedGeoModel<BerserkPhantom> {
    @Override
    public ResourceLocation getModelLocation(BerserkPhantom object) {
        return new ResourceLocation("berserksandbosses", "geo/berserk_phantom.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BerserkPhantom object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/berserk_phantom.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BerserkPhantom animatable) {
        return new ResourceLocation("berserksandbosses", "animations/berserk_phantom.animation.json");
    }
}
