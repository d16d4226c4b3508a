/*
 * Appends natural spawn entries for three mobs to each loading biome that is not in the Nether or
 * End category.
 */
package valriren.berserksandbosses.world;

import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class EntityGen {
    /**
     * Natural spawns for overworld biomes only; the Nether and the End get none.
     */
    public static void onEntitySpawn(BiomeLoadingEvent event) {
        if (event.getCategory() == Biome.BiomeCategory.NETHER || event.getCategory() == Biome.BiomeCategory.THEEND) return;

        // SpawnerData takes a weight and a minimum and maximum group size. The mockle at weight
        // 40, in groups of 1 to 3, is twice as likely as the flesh raptor at 20, while the
        // axolotl's weight 5 counts in the separate water creature list.
        event.getSpawns().getSpawner(MobCategory.MONSTER).add(new MobSpawnSettings.SpawnerData(EntityRegistry.MOCKLE.get(), 40, 1, 3));
        event.getSpawns().getSpawner(MobCategory.MONSTER).add(new MobSpawnSettings.SpawnerData(EntityRegistry.FLESH_RAPTOR.get(), 20, 1, 3));
        event.getSpawns().getSpawner(MobCategory.WATER_CREATURE).add(new MobSpawnSettings.SpawnerData(EntityRegistry.BERSERK_AXOLOTL.get(), 5, 1, 2));
    }
}
