// Stand-in for DataFixerUpper: a codec of a primitive value read and written directly through the ops.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public interface PrimitiveCodec<A> extends Codec<A> {
    <T> DataResult<A> read(DynamicOps<T> ops, T input);

    <T> T write(DynamicOps<T> ops, A value);

    @Override
    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return read(ops, input).map(r -> Pair.of(r, ops.empty()));
    }

    @Override
    default <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        T value = write(ops, input);
        // Accepts a null prefix and fails with no partial, unlike DFU's mergeToPrimitive.
        if (prefix == null || prefix.equals(ops.empty())) return DataResult.success(value);
        return DataResult.error(() -> "Cannot merge " + value + " into " + prefix);
    }
}
