/*
 * Supplies the GeckoLib model for BerserkAxolotl with fixed geometry, texture and animation paths
 * in the berserksandbosses namespace. None of the three getters looks at the entity passed in, so
 * every axolotl resolves to identical assets.
 */
package valriren.berserksandbosses.Client.EntityModels;

import valriren.berserksandbosses.Entity.mobs.BerserkAxolotl;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BerserkAxolotlGeckoModel extends AnimatedGeoModel<BerserkAxolotl> {
    @Override
    public ResourceLocation getModelLocation(BerserkAxolotl object) {
        return new ResourceLocation("berserksandbosses", "geo/berserk_axolotl.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BerserkAxolotl object) {
        return new ResourceLocation("berserksandbosses", "textures/entity/berserk_axolotl.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BerserkAxolotl animatable) {
        return new ResourceLocation("berserksandbosses", "animations/berserk_axolotl.animation.json");
    }
}
