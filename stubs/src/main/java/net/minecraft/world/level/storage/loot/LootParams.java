// Stand-in for Minecraft 1.21.1: the inputs of a loot roll (level, parameters, luck).
package net.minecraft.world.level.storage.loot;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;

    public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public boolean hasParam(LootContextParam<?> param) {
        return this.params.containsKey(param);
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) {
        @SuppressWarnings("unchecked")
        T value = (T) this.params.get(param);
        return value;
    }

    public float getLuck() {
        return this.luck;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new IdentityHashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> LootParams.Builder withParameter(LootContextParam<T> parameter, T value) {
            this.params.put(parameter, value);
            return this;
        }

        public LootParams.Builder withLuck(float luck) {
            this.luck = luck;
            return this;
        }

        public LootParams create(LootContextParamSet contextParamSet) {
            for (LootContextParam<?> param : this.params.keySet()) {
                if (!contextParamSet.getAllowed().contains(param)) {
                    // Reports only the first disallowed parameter found, and the missing-parameter
                    // check below likewise names one; vanilla collects every offending parameter
                    // into one set and throws once with that whole set in the message.
                    throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + param.getName());
                }
            }
            for (LootContextParam<?> param : contextParamSet.getRequired()) {
                if (!this.params.containsKey(param)) {
                    throw new IllegalArgumentException("Missing required parameters: " + param.getName());
                }
            }
            return new LootParams(this.level, Map.copyOf(this.params), this.luck);
        }
    }
}
