// Stand-in for DataFixerUpper's JsonOps (stubs/, not the real library): reads Gson trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // The library's JsonOps reads booleans as 1 and 0, but this stub returns an error for
        // them.
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        return DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error("Not a string: " + input);
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        if (!input.isJsonObject()) return DataResult.error("Not a json object: " + input);
        JsonElement e = input.getAsJsonObject().get(key);
        return e == null ? DataResult.error("No key " + key + " in " + input) : DataResult.success(e);
    }
}
