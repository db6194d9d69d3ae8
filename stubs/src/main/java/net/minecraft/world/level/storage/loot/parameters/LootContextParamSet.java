// Stand-in for Minecraft 1.21.1: which loot parameters a kind of roll requires and allows.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.HashSet;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> all;

    LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = ImmutableSet.copyOf(required);
        Set<LootContextParam<?>> union = new HashSet<>(required);
        union.addAll(optional);
        this.all = ImmutableSet.copyOf(union);
    }

    public Set<LootContextParam<?>> getRequired() {
        return this.required;
    }

    public Set<LootContextParam<?>> getAllowed() {
        return this.all;
    }

    public static LootContextParamSet.Builder builder() {
        return new LootContextParamSet.Builder();
    }

    public static class Builder {
        private final Set<LootContextParam<?>> required = new HashSet<>();
        private final Set<LootContextParam<?>> optional = new HashSet<>();

        public LootContextParamSet.Builder required(LootContextParam<?> parameter) {
            this.required.add(parameter);
            // A parameter already marked optional is silently moved to required, and optional()
            // below silently skips a required one; vanilla throws IllegalArgumentException when a
            // parameter is declared both ways.
            this.optional.remove(parameter);
            return this;
        }

        public LootContextParamSet.Builder optional(LootContextParam<?> parameter) {
            if (!this.required.contains(parameter)) this.optional.add(parameter);
            return this;
        }

        public LootContextParamSet build() {
            return new LootContextParamSet(this.required, this.optional);
        }
    }
}
