// Stand-in for Forge's BrewingRecipeRegistry (stubs/, not the real Forge).
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class BrewingRecipeRegistry {
    private static final List<BrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(BrewingRecipe recipe) {
        return recipes.add(recipe);
    }

    /** The first Forge recipe that takes this input and ingredient, else the vanilla mixes; empty when none. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || ingredient.m_41619_()) return ItemStack.f_41583_;
        for (BrewingRecipe r : recipes) {
            ItemStack out = r.getOutput(input, ingredient);
            if (!out.m_41619_()) return out;
        }
        ItemStack mixed = PotionBrewing.m_43529_(ingredient, input);
        return mixed != input ? mixed : ItemStack.f_41583_;
    }
}
