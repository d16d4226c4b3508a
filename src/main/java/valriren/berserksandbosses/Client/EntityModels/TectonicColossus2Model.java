/*
 * Maps a TectonicColossus2 to its GeckoLib resource files. Each getter ignores its argument and
 * returns a fixed location.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.TectonicColossus2;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for TectonicColossus2. Every instance shares one geometry, texture and animation file under
 * berserksandbosses.
 */
public class TectonicColossus2Model extends AnimatedGeoModel<TectonicColossus2> {
    @Override
    public ResourceLocation getModelLocation(TectonicColossus2 object) {
        // The path is relative to the berserksandbosses asset namespace, so renaming the file
        // means changing this string.
        return new ResourceLocation("berserksandbosses", "geo/tectonic_colossus_2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TectonicColossus2 object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/tectonic_colossus_2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TectonicColossus2 animatable) {
        // The animation names the entity asks for have to be defined in this file.
        return new ResourceLocation("berserksandbosses", "animations/tectonic_colossus_2.animation.json");
    }
}
