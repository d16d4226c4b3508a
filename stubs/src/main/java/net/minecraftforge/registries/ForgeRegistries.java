// Stand-in for Forge's ForgeRegistries (stubs/, not the real Forge).
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final IForgeRegistry<Potion> POTIONS = make("potion");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type");
    public static final IForgeRegistry<StructureFeature<?>> STRUCTURE_FEATURES = make("worldgen/structure_feature");

    /** Host: every registry, in the order the loader fills them (blocks before the items that name them). */
    public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, MOB_EFFECTS, POTIONS, ENCHANTMENTS, SOUND_EVENTS, ENTITIES, STRUCTURE_FEATURES);

    /**
     * Each registry starts here as a new, empty ForgeRegistry; Forge's fields refer to the game's
     * live registries, which already hold the vanilla entries.
     */
    private static <T> IForgeRegistry<T> make(String name) {
        return new ForgeRegistry<>(new ResourceLocation(name));
    }
}
