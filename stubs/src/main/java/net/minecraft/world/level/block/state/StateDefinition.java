// Stand-in for Minecraft 1.21.1: the properties of a block and all its states.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final ImmutableList<S> states;

    protected StateDefinition(Function<O, S> stateValueFunction, O owner, StateDefinition.Factory<O, S> valueFunction, Map<String, Property<?>> propertiesByName) {
        this.owner = owner;
        List<Reference2ObjectArrayMap<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new Reference2ObjectArrayMap<>());
        for (Property<?> property : propertiesByName.values()) {
            List<Reference2ObjectArrayMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Reference2ObjectArrayMap<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Reference2ObjectArrayMap<Property<?>, Comparable<?>> copy = new Reference2ObjectArrayMap<>(combo);
                    copy.put(property, value);
                    next.add(copy);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Reference2ObjectArrayMap<Property<?>, Comparable<?>> combo : combos) {
            // The codec is always null and stateValueFunction goes unread, unlike vanilla, which
            // builds a properties codec from them.
            S state = valueFunction.create(owner, combo, null);
            state.siblings = byValues;
            byValues.put(combo, state);
            list.add(state);
        }
        this.states = ImmutableList.copyOf(list);
    }

    public S any() {
        return this.states.get(0);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public StateDefinition.Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                // A repeated name silently replaces the earlier property; vanilla's builder throws
                // on a duplicate or badly formed name.
                this.properties.put(property.getName(), property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Function<O, S> stateValueFunction, StateDefinition.Factory<O, S> factory) {
            return new StateDefinition<>(stateValueFunction, this.owner, factory, this.properties);
        }
    }

    public interface Factory<O, S> {
        S create(O owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<S> propertiesCodec);
    }
}
