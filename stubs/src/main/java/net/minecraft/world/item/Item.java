// Stand-in for Minecraft's Item (stubs/, not the real game).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** BY_BLOCK: filled by each BlockItem. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int maxDamage;
    @Nullable private final CreativeModeTab category;
    @Nullable private final FoodProperties food;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
        this.food = properties.food;
    }

    public Item m_5456_() { return this; }

    public int m_41462_() { return maxDamage; }

    public boolean m_41465_() { return maxDamage > 0; }

    @Nullable
    public CreativeModeTab m_41471_() { return category; }

    public boolean m_41472_() { return food != null; }

    @Nullable
    public FoodProperties m_41473_() { return food; }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes; the game starts eating an edible item when the player can eat.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) {
        // Always NONE; the game gives EAT for edible items.
        return UseAnim.NONE;
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) {
        // The game gives edible items 32 ticks, or 16 for fast food.
        return 0;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        int maxDamage;
        CreativeModeTab category;
        FoodProperties food;

        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }

        public Properties m_41487_(int size) {
            // Ignores the size, which the game keeps as the stack limit.
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            return this;
        }

        /** defaultDurability: only when none was set. */
        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            return this;
        }

        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
    }
}
