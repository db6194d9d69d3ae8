// Stand-in for Minecraft 1.21.1: something that carries a data component map.
package net.minecraft.core.component;

import javax.annotation.Nullable;

public interface DataComponentHolder {
    DataComponentMap getComponents();

    @Nullable
    default <T> T get(DataComponentType<? extends T> component) {
        return getComponents().get(component);
    }

    default <T> T getOrDefault(DataComponentType<? extends T> component, T defaultValue) {
        return getComponents().getOrDefault(component, defaultValue);
    }

    default boolean has(DataComponentType<?> component) {
        return getComponents().has(component);
    }
}
