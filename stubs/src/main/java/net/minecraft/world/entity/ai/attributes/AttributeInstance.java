// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<AttributeModifier.Operation, Map<ResourceLocation, AttributeModifier>> modifiersByOperation =
            new EnumMap<>(AttributeModifier.Operation.class);
    private final Map<ResourceLocation, AttributeModifier> modifierById = new LinkedHashMap<>();
    /**
     * Minecraft writes these to NBT through a save method this stub lacks, so here they are read
     * only by replaceFrom.
     */
    private final Map<ResourceLocation, AttributeModifier> permanentModifiers = new LinkedHashMap<>();
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.value().getDefaultValue();
    }

    public Holder<Attribute> getAttribute() {
        return this.attribute;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double baseValue) {
        if (baseValue != this.baseValue) {
            this.baseValue = baseValue;
            this.setDirty();
        }
    }

    Map<ResourceLocation, AttributeModifier> getModifiers(AttributeModifier.Operation operation) {
        return this.modifiersByOperation.computeIfAbsent(operation, op -> new HashMap<>());
    }

    /**
     * Gives a fresh mutable HashSet, where Minecraft returns an immutable copy.
     */
    public Set<AttributeModifier> getModifiers() {
        return new HashSet<>(this.modifierById.values());
    }

    @Nullable
    public AttributeModifier getModifier(ResourceLocation id) {
        return this.modifierById.get(id);
    }

    public boolean hasModifier(ResourceLocation id) {
        return this.modifierById.get(id) != null;
    }

    private void addModifier(AttributeModifier modifier) {
        AttributeModifier previous = this.modifierById.putIfAbsent(modifier.id(), modifier);
        if (previous != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.getModifiers(modifier.operation()).put(modifier.id(), modifier);
        this.setDirty();
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        AttributeModifier previous = this.modifierById.put(modifier.id(), modifier);
        if (modifier != previous) {
            if (previous != null) {
                this.getModifiers(previous.operation()).remove(previous.id());
            }
            this.getModifiers(modifier.operation()).put(modifier.id(), modifier);
            this.setDirty();
        }
    }

    public void addTransientModifier(AttributeModifier modifier) {
        this.addModifier(modifier);
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        this.addModifier(modifier);
        this.permanentModifiers.put(modifier.id(), modifier);
    }

    protected void setDirty() {
        this.dirty = true;
        this.onDirty.accept(this);
    }

    public void removeModifier(AttributeModifier modifier) {
        this.removeModifier(modifier.id());
    }

    public boolean removeModifier(ResourceLocation id) {
        AttributeModifier modifier = this.modifierById.remove(id);
        if (modifier == null) {
            return false;
        }
        this.getModifiers(modifier.operation()).remove(id);
        this.permanentModifiers.remove(id);
        this.setDirty();
        return true;
    }

    public double getValue() {
        if (this.dirty) {
            this.cachedValue = this.calculateValue();
            this.dirty = false;
        }
        return this.cachedValue;
    }

    private double calculateValue() {
        double base = this.getBaseValue();
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.ADD_VALUE)) {
            base += modifier.amount();
        }
        double total = base;
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.ADD_MULTIPLIED_BASE)) {
            total += base * modifier.amount();
        }
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)) {
            total *= 1.0 + modifier.amount();
        }
        return this.attribute.value().sanitizeValue(total);
    }

    private Collection<AttributeModifier> getModifiersOrEmpty(AttributeModifier.Operation operation) {
        Map<ResourceLocation, AttributeModifier> map = this.modifiersByOperation.get(operation);
        return map == null ? Set.of() : map.values();
    }

    public void replaceFrom(AttributeInstance instance) {
        this.baseValue = instance.baseValue;
        this.modifierById.clear();
        this.modifiersByOperation.clear();
        this.permanentModifiers.clear();
        instance.modifierById.values().forEach(m -> {
            this.modifierById.put(m.id(), m);
            this.getModifiers(m.operation()).put(m.id(), m);
        });
        this.permanentModifiers.putAll(instance.permanentModifiers);
        this.setDirty();
    }
}
