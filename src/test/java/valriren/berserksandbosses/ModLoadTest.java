/*
 * Loads the mod into a fresh server and compares the mod's registrations with fixed id lists for
 * blocks, items, entities, effects, potions, enchantments, sounds and structures, each filtered to
 * the berserksandbosses namespace. It then creates every mod entity type, checks each living one
 * starts at the max health given by DefaultAttributes, and checks the first registered config and
 * one default value.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.ModLoader;
import standin.StandinServer;
import valriren.berserksandbosses.config.ModCommonConfig;

class ModLoadTest {
    /**
     * Space-separated ids turned into sorted sets by set; BLOCKS also appears in the expected item
     * set, since each of these blocks has an item of the same id.
     */
    static final String BLOCKS = "bubbastone bubbastone_bricks chiseled_bubbastone scale_plating telefanghos_orbtail";
    static final String MOBS = "ashura_enderman ashura_ender_corpse barren_bonerott berserk_axolotl berserk_phantom"
            + " berserk_strider blizzpa bloodumbra calamity_golem capybara chainlock crimpa crimsader devolter flesh_raptor"
            + " frigid_bonerott guiltlock_general malice_soulflame mockle nether_widow normpa pitchful raptor_egg springlock"
            + " tectonic_colossus_1 tectonic_colossus_2 telefanghos warpa xenocara";

    /**
     * Keeps only the paths of ids in the berserksandbosses namespace; the unchecked cast lets
     * getKey accept an Object from the wildcard registry, and the TreeSet keeps the ids sorted.
     */
    static Set<String> ids(IForgeRegistry<?> registry) {
        Set<String> ids = new TreeSet<>();
        for (Object v : registry.getValues()) {
            @SuppressWarnings("unchecked") ResourceLocation id = ((IForgeRegistry<Object>) registry).getKey(v);
            if (id.m_135827_().equals("berserksandbosses")) ids.add(id.m_135815_());
        }
        return ids;
    }

    /**
     * Splits on single spaces, so a doubled space would add an empty id.
     */
    static Set<String> set(String words) {
        return new TreeSet<>(List.of(words.split(" ")));
    }

    @Test
    void loaderRegistersEveryIdAttributesAndConfig() {
        StandinServer server = new StandinServer();

        assertEquals(set(BLOCKS), ids(ForgeRegistries.BLOCKS));
        assertEquals(set(BLOCKS + " bloodumbra_eye mockle_tongue mariums_malice_sword shuriken spacefracture_shuriken"
                + " tectonic_medallion raptor_egg_spawn_egg"), ids(ForgeRegistries.ITEMS));
        assertEquals(set(MOBS + " shuriken_projectile spacefracture_shuriken_projectile"), ids(ForgeRegistries.ENTITIES));
        assertEquals(Set.of("bleed_buildup"), ids(ForgeRegistries.MOB_EFFECTS));
        assertEquals(Set.of("glowing_potion"), ids(ForgeRegistries.POTIONS));
        assertEquals(Set.of("rebellion"), ids(ForgeRegistries.ENCHANTMENTS));
        assertEquals(set("capybara_ambient capybara_hurt capybara_death crimpa_ambience crimpa_hurt crimpa_death"
                + " warpa_ambience warpa_hurt warpa_death normpa_ambience blizzpa_ambience crimsader_ambience colossus_music"),
                ids(ForgeRegistries.SOUND_EVENTS));
        assertEquals(set("ancient_bunker ancient_command_post"), ids(ForgeRegistries.STRUCTURE_FEATURES));

        // every entity type: created from its type, each mob with the attributes put for its type
        List<String> mobs = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            String id = ForgeRegistries.ENTITIES.getKey(type).toString();
            if (!id.startsWith("berserksandbosses:")) continue;
            Entity e = type.m_20615_(server.overworld);
            // Non-living types, here the two projectile ids, are skipped, which is why mobs must
            // equal MOBS alone.
            if (!(e instanceof LivingEntity living)) continue;
            // 18 is the length of "berserksandbosses:", so only the path is kept.
            mobs.add(id.substring(18));
            // Both the max health and the starting health must equal the value DefaultAttributes
            // holds for the type; the id is the failure message.
            double maxHealth = DefaultAttributes.m_22297_(type).m_22253_(Attributes.f_22276_);
            assertEquals(maxHealth, living.m_21233_(), id);
            assertEquals(maxHealth, living.m_21223_(), id);
        }
        assertEquals(set(MOBS), new TreeSet<>(mobs));

        // the common config spec is registered and bound to its file
        ModConfig config = ModLoader.CONFIGS.get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertSame(ModCommonConfig.SPEC, config.getSpec());
        assertEquals("berserksandbosses-common.toml", config.getFileName());
        assertEquals(0.01, ModCommonConfig.GRAND_MARIUM_DROP_CHANCE.get());
    }
}
