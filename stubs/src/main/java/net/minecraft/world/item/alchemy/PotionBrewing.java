// Stand-in for Minecraft's PotionBrewing (stubs/, not the real game): a plain list of potion mixes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PotionBrewing {
    /** Host: every mix added, (from, ingredient, to). */
    public static final List<Mix> MIXES = new ArrayList<>();

    /** addMix */
    public static void m_43513_(Potion from, Item ingredient, Potion to) {
        MIXES.add(new Mix(from, ingredient, to));
    }

    /** mix: the brewed stack, or the given potion stack itself when no mix applies. */
    public static ItemStack m_43529_(ItemStack ingredient, ItemStack potionStack) {
        if (potionStack.m_41619_() || ingredient.m_41619_()) return potionStack;
        Potion from = PotionUtils.m_43579_(potionStack);
        for (Mix m : MIXES) {
            if (m.from == from && ingredient.m_150930_(m.ingredient)) {
                return PotionUtils.m_43549_(new ItemStack(potionStack.m_41720_()), m.to);
            }
        }
        return potionStack;
    }

    public record Mix(Potion from, Item ingredient, Potion to) {
    }
}
