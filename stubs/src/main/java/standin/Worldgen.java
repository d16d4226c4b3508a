// Stand-in host: world generation's part the mod joins: biome loading and structure pieces.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stands in for biome loading and structure placement. Biome listeners fill a fresh spawn-settings
 * builder. Structure pieces come from decoding a configured structure's JSON and running its
 * feature's piece generator for one chunk.
 */
public class Worldgen {
    /** Loads a biome as the game does: posts BiomeLoadingEvent and returns the spawn settings the listeners made. */
    public static MobSpawnSettingsBuilder loadBiome(ResourceLocation name, Biome.BiomeCategory category) {
        MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();
        MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(name, category, spawns));
        return spawns;
    }

    /** The pieces a configured structure (data/<ns>/worldgen/configured_structure_feature/<path>.json) places in a chunk. */
    public static List<PoolElementStructurePiece> generate(ResourceLocation configured, ChunkGenerator generator, long seed, ChunkPos chunk) {
        String file = "data/" + configured.m_135827_() + "/worldgen/configured_structure_feature/" + configured.m_135815_() + ".json";
        JsonObject json;
        // The JSON is read from the class path, not from data packs through the registries the
        // game builds.
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalArgumentException("No configured structure " + file);
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StructureFeature<?> feature = ForgeRegistries.STRUCTURE_FEATURES.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (feature == null) throw new IllegalArgumentException("Unregistered structure feature " + json.get("type"));
        return generate(feature, json.get("config"), generator, seed, chunk);
    }

    private static <C> List<PoolElementStructurePiece> generate(StructureFeature<C> feature, com.google.gson.JsonElement config,
                                                                ChunkGenerator generator, long seed, ChunkPos chunk) {
        C decoded = feature.configCodec().parse(JsonOps.INSTANCE, config).result()
                .orElseThrow(() -> new IllegalArgumentException("Bad structure config " + config));
        return generate(feature, decoded, generator, seed, chunk);
    }

    /** The pieces the feature's piece generator places for this configuration in a chunk (empty when it does not start there). */
    public static <C> List<PoolElementStructurePiece> generate(StructureFeature<C> feature, C config, ChunkGenerator generator, long seed, ChunkPos chunk) {
        List<PoolElementStructurePiece> pieces = new ArrayList<>();
        feature.pieceGeneratorSupplier().m_197348_(new PieceGeneratorSupplier.Context<>(generator, seed, chunk, config))
                .ifPresent(g -> g.m_197325_(pieces));
        return pieces;
    }
}
