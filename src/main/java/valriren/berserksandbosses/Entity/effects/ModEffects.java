/*
 * Registers the mod's mob effects under the berserksandbosses namespace through a Forge
 * DeferredRegister; that register must itself be registered before BLEED_BUILDUP exists.
 */
package valriren.berserksandbosses.Entity.effects;

import valriren.berserksandbosses.Entity.effects.bleed.BleedBuildup;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "berserksandbosses");

    /**
     * The bleed_buildup entry builds a harmful BleedBuildup with the given colour value when the
     * register fires.
     */
    public static final RegistryObject<MobEffect> BLEED_BUILDUP = MOB_EFFECTS.register("bleed_buildup",
            () -> new BleedBuildup(MobEffectCategory.HARMFUL, 8519691));
}
