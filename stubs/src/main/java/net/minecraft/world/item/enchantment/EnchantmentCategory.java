// Stand-in for Minecraft's EnchantmentCategory (stubs/, not the real game).
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { ARMOR_CHEST, WEAPON }
