// Stand-in for Minecraft's EnchantmentHelper (stubs/, not the real game): reads the stack tag's Enchantments list.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    /** getEnchantments */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(e.m_128461_("id")));
            if (ench != null) map.put(ench, e.m_128451_("lvl"));
        }
        return map;
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : m_44831_(stack).getOrDefault(enchantment, 0);
    }

    /** getEnchantmentLevel: best level over the entity's items in the enchantment's slots. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int best = 0;
        for (ItemStack stack : enchantment.m_44684_(entity).values()) best = Math.max(best, m_44843_(enchantment, stack));
        return best;
    }

    /** getMobLooting: the entity's looting level. */
    public static int m_44930_(LivingEntity entity) {
        return m_44836_(Enchantments.f_44982_, entity);
    }
}
