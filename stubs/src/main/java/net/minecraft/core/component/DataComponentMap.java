// Stand-in for Minecraft 1.21.1: a read-only map of data components.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;

public interface DataComponentMap {
    DataComponentMap EMPTY = new Builder.SimpleMap(Map.of());

    static DataComponentMap.Builder builder() {
        return new DataComponentMap.Builder();
    }

    @Nullable
    <T> T get(DataComponentType<? extends T> component);

    Set<DataComponentType<?>> keySet();

    default boolean has(DataComponentType<?> component) {
        return get(component) != null;
    }

    default <T> T getOrDefault(DataComponentType<? extends T> component, T defaultValue) {
        T value = get(component);
        return value != null ? value : defaultValue;
    }

    default int size() {
        return keySet().size();
    }

    default boolean isEmpty() {
        return size() == 0;
    }

    class Builder {
        private final Map<DataComponentType<?>, Object> map = new HashMap<>();

        Builder() {
        }

        public <T> DataComponentMap.Builder set(DataComponentType<T> component, @Nullable T value) {
            if (value != null) {
                map.put(component, value);
            } else {
                map.remove(component);
            }
            return this;
        }

        public DataComponentMap.Builder addAll(DataComponentMap components) {
            for (DataComponentType<?> type : components.keySet()) {
                map.put(type, components.get(type));
            }
            return this;
        }

        public DataComponentMap build() {
            return map.isEmpty() ? EMPTY : new SimpleMap(new HashMap<>(map));
        }

        record SimpleMap(Map<DataComponentType<?>, Object> map) implements DataComponentMap {
            @Nullable
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(DataComponentType<? extends T> component) {
                return (T) map.get(component);
            }

            @Override
            public Set<DataComponentType<?>> keySet() {
                return Collections.unmodifiableSet(map.keySet());
            }
        }
    }
}
