// Stand-in for DataFixerUpper's DynamicOps (stubs/, not the real library): reading only.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    /** The value under a key of a map-like input. */
    DataResult<T> get(T input, String key);
}
