// Stand-in for NeoForge 21.1: a capability that entities expose through providers registered per entity type.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.jetbrains.annotations.Nullable;

public final class EntityCapability<T, C> extends BaseCapability<T, C> {
    private static final Map<String, EntityCapability<?, ?>> REGISTRY = new LinkedHashMap<>();

    final Map<EntityType<?>, List<ICapabilityProvider<Entity, C, T>>> providers = new IdentityHashMap<>();

    private EntityCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        super(name, typeClass, contextClass);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T, C> EntityCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        String id = name + "|" + typeClass.getName() + "|" + contextClass.getName();
        return (EntityCapability<T, C>) REGISTRY.computeIfAbsent(id, k -> new EntityCapability<>(name, typeClass, contextClass));
    }

    public static <T> EntityCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, void.class);
    }

    @Nullable
    public T getCapability(Entity entity, C context) {
        for (ICapabilityProvider<Entity, C, T> provider : providers.getOrDefault(entity.getType(), List.of())) {
            T ret = provider.getCapability(entity, context);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    void addProvider(EntityType<?> type, ICapabilityProvider<Entity, C, T> provider) {
        providers.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
    }
}
