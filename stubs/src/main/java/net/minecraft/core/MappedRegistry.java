// Stand-in for Minecraft 1.21.1: the registry implementation, a real map of keys, ids, values and holders.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> unregisteredIntrusiveHolders = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        // The lifecycle argument is ignored, whereas Minecraft stores it as the registry's
        // lifecycle.
        this.key = key;
    }

    /**
     * No frozen state is kept, so registering succeeds unless the key or value is a duplicate;
     * Minecraft throws once the registry is frozen.
     */
    synchronized Holder.Reference<T> registerValue(ResourceKey<T> valueKey, T value) {
        if (byLocation.containsKey(valueKey.location())) {
            throw new IllegalStateException("Adding duplicate key '" + valueKey + "' to registry " + key);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
        }
        Holder.Reference<T> holder = unregisteredIntrusiveHolders.remove(value);
        // Without an intrusive holder a fresh one is made; in a Minecraft registry built with
        // intrusive holders, a missing one throws AssertionError.
        if (holder == null) holder = new Holder.Reference<>(null, value);
        holder.bindKey(valueKey);
        holder.bindValue(value);
        byKey.put(valueKey, holder);
        byLocation.put(valueKey.location(), holder);
        byValue.put(value, holder);
        toId.put(value, byId.size());
        byId.add(holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    @Nullable
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public int getId(@Nullable T value) {
        Integer id = toId.get(value);
        return id == null ? -1 : id;
    }

    @Override
    @Nullable
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceKey<T> valueKey) {
        Holder.Reference<T> holder = byKey.get(valueKey);
        return holder == null ? null : holder.value();
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceLocation name) {
        Holder.Reference<T> holder = byLocation.get(name);
        return holder == null ? null : holder.value();
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        // Built as a copy at call time, whereas Minecraft returns a live view of byKey.
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        byKey.forEach((k, h) -> map.put(k, h.value()));
        return Collections.unmodifiableSet(map.entrySet());
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byLocation.containsKey(name);
    }

    @Override
    public boolean containsKey(ResourceKey<T> valueKey) {
        return byKey.containsKey(valueKey);
    }

    @Override
    public int size() {
        return byKey.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.stream().map(Holder.Reference::value).collect(Collectors.toList()).iterator();
    }

    @Override
    public synchronized Holder.Reference<T> createIntrusiveHolder(T value) {
        // Any registry hands out intrusive holders here; Minecraft throws unless the registry was
        // built to have them.
        Holder.Reference<T> holder = byValue.get(value);
        if (holder != null) return holder;
        return unregisteredIntrusiveHolders.computeIfAbsent(value, v -> new Holder.Reference<>(null, v));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(int id) {
        return id >= 0 && id < byId.size() ? Optional.of(byId.get(id)) : Optional.empty();
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) {
        return Optional.ofNullable(byLocation.get(location));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> valueKey) {
        return Optional.ofNullable(byKey.get(valueKey));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public Stream<Holder.Reference<T>> holders() {
        return new ArrayList<>(byId).stream();
    }

    @Override
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tagKey) {
        return tags.getOrDefault(tagKey, List.of());
    }

    @Override
    public Stream<TagKey<T>> getTagNames() {
        return new ArrayList<>(tags.keySet()).stream();
    }

    @Override
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tagMap) {
        Map<Holder.Reference<T>, Set<TagKey<T>>> perHolder = new IdentityHashMap<>();
        byId.forEach(h -> perHolder.put(h, new HashSet<>()));
        tagMap.forEach((tag, holders) -> holders.forEach(h -> {
            // Direct holders are skipped silently here; Minecraft throws IllegalStateException for
            // a direct holder in a tag.
            if (h instanceof Holder.Reference<T> ref) perHolder.computeIfAbsent(ref, r -> new HashSet<>()).add(tag);
        }));
        tags.clear();
        tagMap.forEach((tag, holders) -> tags.put(tag, List.copyOf(holders)));
        perHolder.forEach(Holder.Reference::bindTags);
    }

    @Override
    public void resetTags() {
        tags.clear();
        byId.forEach(h -> h.bindTags(Set.of()));
    }

    @Override
    public String toString() {
        return "Registry[" + key + " (" + size() + ")]";
    }
}
