// Stand-in for Minecraft 1.21.1: a prototype component map with per-stack changes on top.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public PatchedDataComponentMap(DataComponentMap prototype) {
        this(prototype, new HashMap<>());
    }

    private PatchedDataComponentMap(DataComponentMap prototype, Map<DataComponentType<?>, Optional<?>> patch) {
        this.prototype = prototype;
        this.patch = patch;
    }

    public static PatchedDataComponentMap fromPatch(DataComponentMap prototype, DataComponentPatch patch) {
        PatchedDataComponentMap map = new PatchedDataComponentMap(prototype);
        // Entries are copied unchanged. Minecraft drops a value equal to the prototype's and a
        // removal of a component the prototype lacks, so asPatch and equals here can see entries
        // Minecraft would discard.
        patch.entrySet().forEach(entry -> map.patch.put(entry.getKey(), entry.getValue()));
        return map;
    }

    public DataComponentPatch asPatch() {
        return patch.isEmpty() ? DataComponentPatch.EMPTY : new DataComponentPatch(new HashMap<>(patch));
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> component) {
        Optional<?> changed = patch.get(component);
        return changed != null ? (T) changed.orElse(null) : prototype.get(component);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> component, @Nullable T value) {
        T old = (T) get(component);
        if (value == null) {
            return (T) this.<Object>remove(component);
        }
        if (value.equals(prototype.get(component))) {
            patch.remove(component);
        } else {
            patch.put(component, Optional.of(value));
        }
        return old;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> component) {
        T old = get(component);
        if (prototype.get(component) != null) {
            patch.put(component, Optional.empty());
        } else {
            patch.remove(component);
        }
        return old;
    }

    @Override
    public Set<DataComponentType<?>> keySet() {
        Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
        patch.forEach((type, value) -> {
            if (value.isPresent()) {
                keys.add(type);
            } else {
                keys.remove(type);
            }
        });
        return keys;
    }

    public PatchedDataComponentMap copy() {
        return new PatchedDataComponentMap(prototype, new HashMap<>(patch));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PatchedDataComponentMap map && prototype.equals(map.prototype) && patch.equals(map.patch);
    }

    @Override
    public int hashCode() {
        return prototype.hashCode() * 31 + patch.hashCode();
    }
}
