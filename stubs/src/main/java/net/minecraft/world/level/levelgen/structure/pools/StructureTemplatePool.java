// Stand-in for Minecraft's StructureTemplatePool (stubs/, not the real game): loaded from data/<ns>/worldgen/template_pool/<path>.json.
package net.minecraft.world.level.levelgen.structure.pools;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplatePool {
    private static final Map<ResourceLocation, Holder<StructureTemplatePool>> LOADED = new HashMap<>();

    /** A pool named by its id; the pool file must exist. */
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = new Codec<>() {
        @Override
        public <T> DataResult<Holder<StructureTemplatePool>> parse(DynamicOps<T> ops, T input) {
            // This stub reads the pool's JSON from the classpath and caches it, unlike Minecraft,
            // whose codec looks the id up in the template pool registry.
            return ops.getStringValue(input).flatMap(s -> load(new ResourceLocation(s)));
        }
    };

    private record Entry(ResourceLocation location, int weight) {}

    private final List<Entry> elements;

    private StructureTemplatePool(List<Entry> elements) {
        this.elements = elements;
    }

    private static DataResult<Holder<StructureTemplatePool>> load(ResourceLocation id) {
        Holder<StructureTemplatePool> known = LOADED.get(id);
        if (known != null) return DataResult.success(known);
        String file = "data/" + id.m_135827_() + "/worldgen/template_pool/" + id.m_135815_() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
            if (in == null) return DataResult.error("Unknown template pool " + id + " (no " + file + ")");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<Entry> elements = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("elements")) {
                JsonObject o = e.getAsJsonObject();
                // Only location and weight are read; element type, projection, processors and
                // fallback are ignored, and weight is not held to Minecraft's 1 to 150.
                elements.add(new Entry(new ResourceLocation(o.getAsJsonObject("element").get("location").getAsString()), o.get("weight").getAsInt()));
            }
            Holder<StructureTemplatePool> h = Holder.m_205709_(new StructureTemplatePool(elements));
            LOADED.put(id, h);
            return DataResult.success(h);
        } catch (IOException | RuntimeException ex) {
            return DataResult.error("Bad template pool " + id + ": " + ex);
        }
    }

    /** Host: the pool's id. */

    /** Host: one element's template, drawn by weight; null for an empty pool. */
    public ResourceLocation pick(Random random) {
        int total = 0;
        for (Entry e : elements) total += e.weight;
        if (total <= 0) return null;
        int r = random.nextInt(total);
        for (Entry e : elements) {
            r -= e.weight;
            if (r < 0) return e.location;
        }
        throw new IllegalStateException();
    }
}
