/*
 * Points the GeckoLib animated model for AshuraEnderCorpse at its geometry, texture and animation
 * files under the berserksandbosses namespace. Each getter ignores its argument and builds a fresh
 * ResourceLocation on every call, so all corpses share the same three assets.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.AshuraEnderCorpse;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AshuraEnderCorpseModel extends AnimatedGeoModel<AshuraEnderCorpse> {
    @Override
    public ResourceLocation getModelLocation(AshuraEnderCorpse object) {
        return new ResourceLocation("berserksandbosses", "geo/ashura_endercorpse.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AshuraEnderCorpse object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/ashura_endercorpse.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AshuraEnderCorpse animatable) {
        return new ResourceLocation("berserksandbosses", "animations/ashura_endercorpse.animation.json");
    }
}
