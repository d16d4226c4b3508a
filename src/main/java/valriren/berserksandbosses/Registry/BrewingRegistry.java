/*
 * Adds one Forge brewing recipe when registerRecipes is called on an instance. It brews an
 * Items.f_42787_ input with a BLOODUMBRA_EYE into an Items.f_42589_ stack carrying a custom effect
 * list.
 */
package valriren.berserksandbosses.Registry;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public class BrewingRegistry {
    public void registerRecipes() {

        // The output carries one MobEffectInstance of MobEffects.f_19611_ with duration 9600 ticks
        // and amplifier 1. The ItemRegistry lookup requires items to be registered before this
        // call.
        BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                Ingredient.m_43927_(new ItemStack(Items.f_42787_)),
                Ingredient.m_43927_(new ItemStack(ItemRegistry.BLOODUMBRA_EYE.get())),
                PotionUtils.m_43552_(new ItemStack(Items.f_42589_), List.of(new MobEffectInstance(MobEffects.f_19611_, 9600, 1)))
        ));
    }
}
