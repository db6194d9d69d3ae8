// Stand-in for DataFixerUpper: collects the fields of an encoded record.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public interface RecordBuilder<T> {
    DynamicOps<T> ops();

    RecordBuilder<T> add(T key, T value);

    RecordBuilder<T> add(T key, DataResult<T> value);

    RecordBuilder<T> withErrorsFrom(DataResult<?> result);

    DataResult<T> build(T prefix);

    default RecordBuilder<T> add(String key, T value) {
        return add(ops().createString(key), value);
    }

    default RecordBuilder<T> add(String key, DataResult<T> value) {
        return add(ops().createString(key), value);
    }

    default <E> RecordBuilder<T> add(String key, E value, Encoder<E> encoder) {
        return add(key, encoder.encodeStart(ops(), value));
    }

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops;
        private final Map<T, T> map = new LinkedHashMap<>();
        private DataResult<?> error;

        public MapBuilder(DynamicOps<T> ops) {
            this.ops = ops;
        }

        public DynamicOps<T> ops() {
            return ops;
        }

        public RecordBuilder<T> add(T key, T value) {
            map.put(key, value);
            return this;
        }

        public RecordBuilder<T> add(T key, DataResult<T> value) {
            value.resultOrPartial().ifPresent(v -> map.put(key, v));
            return withErrorsFrom(value);
        }

        public RecordBuilder<T> withErrorsFrom(DataResult<?> result) {
            // Only the first error is recorded here, so the messages of later failing fields are
            // dropped; the DataFixerUpper builder appends each later error message to the first,
            // separated by "; ".
            if (result.isError() && error == null) error = result;
            return this;
        }

        public DataResult<T> build(T prefix) {
            DataResult<T> built = ops.mergeToMap(prefix, map);
            if (error != null) {
                DataResult.Error<?> e = error.error().orElseThrow();
                return built.flatMap(v -> DataResult.error(e::message, v));
            }
            return built;
        }
    }
}
