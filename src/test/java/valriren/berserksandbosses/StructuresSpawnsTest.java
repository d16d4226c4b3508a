/*
 * Checks the mod's world generation and spawning: StructureHelper's codec size limit, where
 * Worldgen.generate places the bunker and the command post, which biome categories get spawns, and
 * the spawn placement rules for several mob types under a given difficulty, spawn reason and
 * random. One server is built for the class. The spawn test changes blocks and difficulty in the
 * shared overworld and puts difficulty back to NORMAL at the end.
 */
package valriren.berserksandbosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandinServer;
import standin.Worldgen;
import valriren.berserksandbosses.Registry.EntityRegistry;
import valriren.berserksandbosses.world.structures.StructureHelper;

class StructuresSpawnsTest {
    static StandinServer server;

    @BeforeAll
    static void load() {
        server = new StandinServer();
    }

    /**
     * Generates the named structure with seed 42 for one chunk; the list is empty when the
     * structure is not placed.
     */
    private static List<PoolElementStructurePiece> pieces(String id, ChunkGenerator generator, ChunkPos chunk) {
        return Worldgen.generate(new ResourceLocation("berserksandbosses", id), generator, 42L, chunk);
    }

    @Test
    void codecDecodesStartPoolAndSizeInRange() {
        var ok = StructureHelper.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"start_pool\":\"berserksandbosses:ancient_bunker/start_pool\",\"size\":30}")).result();
        // size 30 decodes and 31 gives no result, so 30 is the largest accepted size.
        assertEquals(30, ok.orElseThrow().m_67765_());
        assertTrue(StructureHelper.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"start_pool\":\"berserksandbosses:ancient_bunker/start_pool\",\"size\":31}")).result().isEmpty());
    }

    @Test
    void bunkerStartsTenBlocksBelowTheChunkMiddle() {
        // Chunk (3,-2) covers x 48..63 and z -32..-17, so its middle block (+7) is (55, -25); the
        // same generator puts the command post at y 70, and the bunker starts ten lower at 60.
        ChunkPos chunk = new ChunkPos(3, -2);
        List<PoolElementStructurePiece> placed = pieces("ancient_bunker", new ChunkGenerator(70), chunk);
        assertEquals(1, placed.size());
        assertEquals(new ResourceLocation("berserksandbosses", "ancient_bunker"), placed.get(0).getElement());
        assertEquals(new BlockPos(55, 60, -25), placed.get(0).getPosition());
    }

    @Test
    void commandPostOnlyFarFromVillages() {
        ChunkGenerator generator = new ChunkGenerator(70);
        ChunkPos chunk = new ChunkPos(0, 0);
        List<PoolElementStructurePiece> placed = pieces("ancient_command_post", generator, chunk);
        assertEquals(1, placed.size());
        assertEquals(new BlockPos(7, 70, 7), placed.get(0).getPosition());

        // A village start at chunk (11,0) lies 11 chunks away on x and does not block the post;
        // one at (10,-10) lies within 10 chunks on both axes and blocks it, though it is farther
        // in straight-line distance.
        generator.addStructureStart(BuiltinStructureSets.f_209820_, new ChunkPos(11, 0));
        assertEquals(1, pieces("ancient_command_post", generator, chunk).size());
        // Added starts stay in the generator, so this call sees both village starts.
        generator.addStructureStart(BuiltinStructureSets.f_209820_, new ChunkPos(10, -10));
        assertTrue(pieces("ancient_command_post", generator, chunk).isEmpty());
    }

    private static boolean has(MobSpawnSettingsBuilder spawns, MobCategory category, EntityType<?> type) {
        // True when any entry in the category's list has f_48404_ equal to type.
        return spawns.getSpawner(category).stream().anyMatch(d -> d.f_48404_ == type);
    }

    @Test
    void biomeLoadingAddsSpawnsToTheOverworldOnly() {
        // Plains gets the mockle and flesh raptor as monsters and the berserk axolotl as a water
        // creature, while a NETHER or THEEND biome ends with an empty list in every category.
        MobSpawnSettingsBuilder plains = Worldgen.loadBiome(new ResourceLocation("plains"), Biome.BiomeCategory.PLAINS);
        assertTrue(has(plains, MobCategory.MONSTER, EntityRegistry.MOCKLE.get()));
        assertTrue(has(plains, MobCategory.MONSTER, EntityRegistry.FLESH_RAPTOR.get()));
        assertTrue(has(plains, MobCategory.WATER_CREATURE, EntityRegistry.BERSERK_AXOLOTL.get()));
        for (Biome.BiomeCategory category : new Biome.BiomeCategory[]{Biome.BiomeCategory.NETHER, Biome.BiomeCategory.THEEND}) {
            MobSpawnSettingsBuilder spawns = Worldgen.loadBiome(new ResourceLocation("x"), category);
            for (MobCategory c : MobCategory.values()) assertTrue(spawns.getSpawner(c).isEmpty(), category + " " + c);
        }
    }

    private static boolean check(EntityType<?> type, ServerLevel level, MobSpawnType reason, BlockPos pos, Random random) {
        return SpawnPlacements.m_21759_(type, level, reason, pos, random);
    }

    @Test
    void spawnPlacementsApplyTheModsRules() {
        ServerLevel level = server.overworld;
        BlockPos deep = new BlockPos(0, 20, 0), high = new BlockPos(4, 40, 4), lit = new BlockPos(8, 20, 8);
        // Each spot gets stone at p.m_7495_() and p.m_6630_(3); lit also gets a block of
        // Blocks.f_50084_ set beside it.
        for (BlockPos p : List.of(deep, high, lit)) {
            level.m_46597_(p.m_7495_(), Blocks.f_50069_.m_49966_());
            level.m_46597_(p.m_6630_(3), Blocks.f_50069_.m_49966_());
        }
        level.m_46597_(lit.m_6630_(1).m_142082_(1, 0, 0), Blocks.f_50084_.m_49966_());
        Random random = new Random(1);
        EntityType<?> mockle = EntityRegistry.MOCKLE.get(), raptor = EntityRegistry.FLESH_RAPTOR.get();

        level.setDifficulty(Difficulty.NORMAL);
        // Mockle passes at deep (y 20) but not at high (y 40) or lit; the raptor passes at high
        // but not lit; pitchful fails at deep with a SPAWNER reason.
        assertTrue(check(mockle, level, MobSpawnType.NATURAL, deep, random));
        assertFalse(check(mockle, level, MobSpawnType.NATURAL, high, random));
        assertFalse(check(mockle, level, MobSpawnType.NATURAL, lit, random));
        assertTrue(check(raptor, level, MobSpawnType.NATURAL, high, random));
        assertFalse(check(raptor, level, MobSpawnType.NATURAL, lit, random));
        assertFalse(check(EntityRegistry.PITCHFUL.get(), level, MobSpawnType.SPAWNER, deep, random));
        // PEACEFUL turns both passing cases into failures; NORMAL is restored because the level is
        // shared by the class.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(check(mockle, level, MobSpawnType.NATURAL, deep, random));
        assertFalse(check(raptor, level, MobSpawnType.NATURAL, high, random));
        level.setDifficulty(Difficulty.NORMAL);

        EntityType<?> axolotl = EntityRegistry.BERSERK_AXOLOTL.get();
        BlockPos open = new BlockPos(30, 20, 30);
        // open at (30,20,30) has no blocks set: a SPAWNER reason passes there, a NATURAL one with
        // a roll of 0.1 fails, the same roll passes at deep, and 0.3 fails at deep.
        assertTrue(check(axolotl, level, MobSpawnType.SPAWNER, open, random));
        // These Random subclasses return a fixed value from every nextDouble call, so the rule
        // sees a known roll.
        Random low = new Random() { @Override public double nextDouble() { return 0.1; } };
        Random highRoll = new Random() { @Override public double nextDouble() { return 0.3; } };
        assertFalse(check(axolotl, level, MobSpawnType.NATURAL, open, low));
        assertTrue(check(axolotl, level, MobSpawnType.NATURAL, deep, low));
        assertFalse(check(axolotl, level, MobSpawnType.NATURAL, deep, highRoll));
    }
}
