// Stand-in for Minecraft's Items (stubs/, not the real game): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42501_ = reg("sugar", new Item(new Item.Properties()));
    public static final Item f_42410_ = reg("apple", food(4, 0.3F, false));
    public static final Item f_42677_ = reg("golden_carrot", food(6, 1.2F, false));
    /**
     * No effects or always-edible flag here; the game's golden apples give Regeneration and
     * Absorption and can be eaten when full.
     */
    public static final Item f_42436_ = reg("golden_apple", food(4, 1.2F, false));
    public static final Item f_42437_ = reg("enchanted_golden_apple", food(4, 1.2F, false));
    public static final Item f_42046_ = reg("pumpkin", new Item(new Item.Properties()));
    public static final Item f_42028_ = reg("melon", new Item(new Item.Properties()));
    public static final Item f_42575_ = reg("melon_slice", food(2, 0.3F, false));
    public static final Item f_42579_ = reg("beef", food(3, 0.3F, true));
    /**
     * Plain items here; the game uses potion item classes that are drunk or thrown.
     */
    public static final Item f_42589_ = reg("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = reg("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42787_ = reg("honey_bottle", new Item(new Item.Properties().m_41487_(16)
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.1F).m_38767_())));

    static {
        reg("hay_block", new BlockItem(Blocks.f_50335_, new Item.Properties()));
    }

    private static Item food(int nutrition, float saturation, boolean meat) {
        FoodProperties.Builder b = new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation);
        if (meat) b.m_38757_();
        return new Item(new Item.Properties().m_41489_(b.m_38767_()));
    }

    private static Item reg(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
