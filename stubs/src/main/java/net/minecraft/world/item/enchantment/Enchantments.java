// Stand-in for Minecraft's Enchantments (stubs/, not the real game): the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    /** FIRE_ASPECT */
    public static final Enchantment f_44981_ = reg("fire_aspect", new Enchantment(Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});

    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = reg("looting", new Enchantment(Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});

    private static Enchantment reg(String id, Enchantment e) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e);
        return e;
    }
}
