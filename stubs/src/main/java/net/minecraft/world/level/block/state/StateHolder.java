// Stand-in for Minecraft 1.21.1: an owner plus property values; every combination is one shared instance.
package net.minecraft.world.level.block.state;

import java.util.Map;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Reference2ObjectArrayMap<Property<?>, Comparable<?>> values;
    protected final MapCodec<S> propertiesCodec;
    /** Set by StateDefinition: all states of the owner by their values. */
    Map<Map<Property<?>, Comparable<?>>, S> siblings;

    protected StateHolder(O owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<S> propertiesCodec) {
        this.owner = owner;
        this.values = values;
        this.propertiesCodec = propertiesCodec;
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        Comparable<?> current = this.values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (current.equals(value)) {
            @SuppressWarnings("unchecked")
            S self = (S) this;
            return self;
        }
        Reference2ObjectArrayMap<Property<?>, Comparable<?>> wanted = new Reference2ObjectArrayMap<>(this.values);
        wanted.put(property, value);
        S state = this.siblings.get(wanted);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
        }
        return state;
    }

    @Override
    public String toString() {
        // Values print in the map's own format, not as vanilla's owner[name=value,...], so any
        // code that reads or compares these strings may see different text.
        return this.owner + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
