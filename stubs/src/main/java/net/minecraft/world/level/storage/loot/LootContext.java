// Stand-in for Minecraft 1.21.1: a running loot roll (parameters plus a random source).
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    LootContext(LootParams params, RandomSource random, @Nullable ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public boolean hasParam(LootContextParam<?> parameter) {
        return this.params.hasParam(parameter);
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> parameter) {
        return this.params.getParamOrNull(parameter);
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public float getLuck() {
        return this.params.getLuck();
    }

    public ServerLevel getLevel() {
        return this.params.getLevel();
    }

    public ResourceLocation getQueriedLootTableId() {
        return this.queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;
        @Nullable
        private ResourceLocation queriedLootTableId;

        public Builder(LootParams params) {
            this.params = params;
        }

        public LootContext.Builder withQueriedLootTableId(ResourceLocation queriedLootTableId) {
            this.queriedLootTableId = queriedLootTableId;
            return this;
        }

        public LootContext create(Optional<ResourceLocation> sequence) {
            return new LootContext(this.params, this.params.getLevel().getRandom(), this.queriedLootTableId);
        }
    }
}
