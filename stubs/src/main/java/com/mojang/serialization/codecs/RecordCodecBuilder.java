// Stand-in for DataFixerUpper's RecordCodecBuilder (stubs/, not the real library): records of two fields, decoding only.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    /** The getter would serve encoding, which the stand-in does not do. */
    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                return built.decode(ops, input);
            }
        };
    }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Built<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Built<>() {
                @Override
                public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
                    // Here the first field's error stops decoding and the second field is never
                    // read, whereas the library decodes both and joins their error messages.
                    return f1.field.decode(ops, input).flatMap(a -> f2.field.decode(ops, input).map(b -> constructor.apply(a, b)));
                }
            };
        }
    }

    /** A finished record description. */
    public interface Built<O> {
        <T> DataResult<O> decode(DynamicOps<T> ops, T input);
    }
}
