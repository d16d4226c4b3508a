// Stand-in for Minecraft's Potions (stubs/, not the real game): the vanilla potions the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only eight potions are defined here, while the vanilla class also holds many others, such as
 * swiftness and strength.
 */
public class Potions {
    public static final Potion f_43598_ = reg("empty", new Potion());
    public static final Potion f_43599_ = reg("water", new Potion());
    public static final Potion f_43615_ = reg("slowness", new Potion(new MobEffectInstance(MobEffects.f_19597_, 1800, 0)));
    public static final Potion f_43623_ = reg("healing", new Potion(new MobEffectInstance(MobEffects.f_19601_, 1, 0)));
    public static final Potion f_43582_ = reg("harming", new Potion(new MobEffectInstance(MobEffects.f_19602_, 1, 0)));
    public static final Potion f_43584_ = reg("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900, 0)));
    public static final Potion f_43587_ = reg("regeneration", new Potion(new MobEffectInstance(MobEffects.f_19605_, 900, 0)));
    public static final Potion f_43593_ = reg("weakness", new Potion(new MobEffectInstance(MobEffects.f_19613_, 1800, 0)));

    private static Potion reg(String id, Potion p) {
        ForgeRegistries.POTIONS.register(new ResourceLocation(id), p);
        return p;
    }
}
