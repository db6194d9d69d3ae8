// Stand-in for Minecraft 1.21.1: vanilla stat types and custom stats.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> CUSTOM = makeRegistryStatType("custom", BuiltInRegistries.CUSTOM_STAT);
    public static final ResourceLocation DEATHS = makeCustomStat("deaths");

    private static ResourceLocation makeCustomStat(String key) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(key);
        Registry.register(BuiltInRegistries.CUSTOM_STAT, key, location);
        CUSTOM.get(location);
        return location;
    }

    private static <T> StatType<T> makeRegistryStatType(String key, Registry<T> registry) {
        Component name = Component.translatable("stat_type.minecraft." + key);
        return Registry.register(BuiltInRegistries.STAT_TYPE, key, new StatType<>(registry, name));
    }
}
