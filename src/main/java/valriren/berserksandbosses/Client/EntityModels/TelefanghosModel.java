/*
 * Maps a Telefanghos to its GeckoLib resource files. Each getter ignores its argument and returns
 * a fixed location.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.Telefanghos;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for Telefanghos. Every instance shares one geometry, texture and animation file under
 * berserksandbosses.
 */
public class TelefanghosModel extends AnimatedGeoModel<Telefanghos> {
    @Override
    public ResourceLocation getModelLocation(Telefanghos object) {
        // The path is relative to the berserksandbosses asset namespace, so renaming the file
        // means changing this string.
        return new ResourceLocation("berserksandbosses", "geo/telefanghos.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Telefanghos object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/telefanghos.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Telefanghos animatable) {
        // The animation names the entity asks for have to be defined in this file.
        return new ResourceLocation("berserksandbosses", "animations/telefanghos.animation.json");
    }
}
