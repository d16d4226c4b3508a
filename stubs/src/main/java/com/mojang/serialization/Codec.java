// Stand-in for DataFixerUpper's Codec (stubs/, not the real library): decoding only.
package com.mojang.serialization;

public interface Codec<A> extends Decoder<A> {
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static Codec<Integer> intRange(int min, int max) {
        // Unlike DataFixerUpper, which also range-checks when encoding, this codec only parses.
        return new Codec<>() {
            @Override
            public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).flatMap(n -> {
                    int v = n.intValue();
                    return v >= min && v <= max ? DataResult.success(v)
                            : DataResult.error("Value " + v + " outside of range [" + min + ":" + max + "]");
                });
            }
        };
    }
}
