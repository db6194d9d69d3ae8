// Stand-in for NeoForge 21.1: builds a new (NeoForge or mod) registry and adds it to BuiltInRegistries.REGISTRY.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private boolean sync;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    /**
     * The flag is only stored and create() never reads it, so the registry is not synced to
     * clients, unlike NeoForge's builder, where sync(true) makes it sync.
     */
    public RegistryBuilder<T> sync(boolean sync) {
        this.sync = sync;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Registry<T> create() {
        MappedRegistry<T> registry = new MappedRegistry<>(registryKey, Lifecycle.stable());
        // Here create() adds the registry to BuiltInRegistries.REGISTRY at once, unlike NeoForge,
        // where a built registry joins the root registry only when passed to NewRegistryEvent.
        Registry.register((Registry) BuiltInRegistries.REGISTRY, registryKey.location(), registry);
        return registry;
    }
}
