// Stand-in for DataFixerUpper's MapCodec (stubs/, not the real library): one named field of a map.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
        return ops.get(input, name).flatMap(v -> codec.parse(ops, v));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
