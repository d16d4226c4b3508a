/*
 * Gives GeckoLib the geometry, texture and animation locations for Crimsader, all fixed paths
 * under berserksandbosses. The argument is never read, so every Crimsader gets the same assets,
 * and each call builds a new ResourceLocation.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.Crimsader;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CrimsaderGeckoModel extends AnimatedGeoModel<Crimsader> {
    @Override
    public ResourceLocation getModelLocation(Crimsader object) {
        return new ResourceLocation("berserksandbosses", "geo/crimsader.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Crimsader object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/crimsader.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Crimsader animatable) {
        return new ResourceLocation("berserksandbosses", "animations/crimsader.animation.json");
    }
}
