// Stand-in for Minecraft 1.21.1: a registry, a mutable id <-> value map (see MappedRegistry).
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    int getId(@Nullable T value);

    @Nullable
    T byId(int id);

    @Nullable
    T get(@Nullable ResourceKey<T> key);

    @Nullable
    T get(@Nullable ResourceLocation name);

    default Optional<T> getOptional(@Nullable ResourceLocation name) {
        return Optional.ofNullable(get(name));
    }

    default Optional<T> getOptional(@Nullable ResourceKey<T> key) {
        return Optional.ofNullable(get(key));
    }

    default T getOrThrow(ResourceKey<T> key) {
        T value = get(key);
        if (value == null) throw new IllegalStateException("Missing key in " + key() + ": " + key);
        return value;
    }

    Set<ResourceLocation> keySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Set<ResourceKey<T>> registryKeySet();

    boolean containsKey(ResourceLocation name);

    boolean containsKey(ResourceKey<T> key);

    int size();

    default Stream<T> stream() {
        return StreamSupport.stream(spliterator(), false);
    }

    Holder.Reference<T> createIntrusiveHolder(T value);

    Optional<Holder.Reference<T>> getHolder(int id);

    Optional<Holder.Reference<T>> getHolder(ResourceLocation location);

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    Holder<T> wrapAsHolder(T value);

    Stream<Holder.Reference<T>> holders();

    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> key);

    Stream<TagKey<T>> getTagNames();

    void bindTags(Map<TagKey<T>, List<Holder<T>>> tagMap);

    void resetTags();

    default Codec<T> byNameCodec() {
        return new Codec<>() {
            @Override
            public <U> DataResult<U> encode(T input, DynamicOps<U> ops, U prefix) {
                Optional<ResourceKey<T>> valueKey = getResourceKey(input);
                if (valueKey.isEmpty()) return DataResult.error(() -> "Unregistered holder in " + key() + ": " + input);
                return ResourceLocation.CODEC.encode(valueKey.get().location(), ops, prefix);
            }

            @Override
            public <U> DataResult<Pair<T, U>> decode(DynamicOps<U> ops, U input) {
                return ResourceLocation.CODEC.decode(ops, input).flatMap(p -> getHolder(p.getFirst())
                        .map(h -> DataResult.success(Pair.of(h.value(), p.getSecond())))
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + p.getFirst())));
            }
        };
    }

    default Codec<Holder<T>> holderByNameCodec() {
        return new Codec<>() {
            @Override
            public <U> DataResult<U> encode(Holder<T> input, DynamicOps<U> ops, U prefix) {
                Optional<ResourceKey<T>> valueKey = input.unwrapKey();
                if (valueKey.isEmpty()) return DataResult.error(() -> "Unregistered holder in " + key() + ": " + input);
                return ResourceLocation.CODEC.encode(valueKey.get().location(), ops, prefix);
            }

            @Override
            public <U> DataResult<Pair<Holder<T>, U>> decode(DynamicOps<U> ops, U input) {
                return ResourceLocation.CODEC.decode(ops, input).flatMap(p -> getHolder(p.getFirst())
                        .map(h -> DataResult.success(Pair.<Holder<T>, U>of(h, p.getSecond())))
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + p.getFirst())));
            }
        };
    }

    static <T> T register(Registry<? super T> registry, String name, T value) {
        return register(registry, ResourceLocation.parse(name), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        return register(registry, ResourceKey.create(registry.key(), name), value);
    }

    /**
     * Only a MappedRegistry is accepted by this cast, and no registration info is passed;
     * Minecraft casts to WritableRegistry and registers as built-in.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).registerValue(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return ((MappedRegistry<T>) registry).registerValue(key, value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation name, T value) {
        return registerForHolder(registry, ResourceKey.create(registry.key(), name), value);
    }
}
