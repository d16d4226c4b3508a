// Stand-in for DataFixerUpper's Decoder (stubs/, not the real library).
package com.mojang.serialization;

public interface Decoder<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
