// Stand-in for Minecraft 1.21.1: a kind of statistic over the values of a registry.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;

public class StatType<T> {
    private final Registry<T> registry;
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();
    private final Component displayName;

    public StatType(Registry<T> registry, Component displayName) {
        this.registry = registry;
        this.displayName = displayName;
    }

    public boolean contains(T value) {
        return map.containsKey(value);
    }

    public Stat<T> get(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    public Registry<T> getRegistry() {
        return registry;
    }

    public Component getDisplayName() {
        return displayName;
    }
}
