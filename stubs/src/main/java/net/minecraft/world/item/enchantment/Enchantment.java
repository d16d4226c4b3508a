// Stand-in for Minecraft's Enchantment (stubs/, not the real game).
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final EquipmentSlot[] slots;

    /**
     * Rarity and category are dropped here; the game keeps both and returns them from getters.
     */
    protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.slots = slots;
    }

    /** getSlotItems: the entity's items in this enchantment's slots. */
    public Map<EquipmentSlot, ItemStack> m_44684_(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> map = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : slots) {
            ItemStack stack = entity.m_6844_(slot);
            if (!stack.m_41619_()) map.put(slot, stack);
        }
        return map;
    }

    /** getMaxLevel */
    public int m_6586_() { return 1; }

    /** isTreasureOnly */
    public boolean m_6591_() { return false; }

    public enum Rarity { UNCOMMON, RARE }
}
