// Stand-in for Minecraft 1.21.1: a registry that answers a default value for unknown names.
package net.minecraft.core;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
    @Nonnull
    @Override
    ResourceLocation getKey(T value);

    @Nonnull
    @Override
    T get(@Nullable ResourceLocation name);

    ResourceLocation getDefaultKey();
}
