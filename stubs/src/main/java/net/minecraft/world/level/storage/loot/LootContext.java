// Stand-in for Minecraft 1.21.1: a running loot roll (parameters plus a random source).
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    @Nullable
    private ResourceLocation queriedLootTableId;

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

    public void setQueriedLootTableId(@Nullable ResourceLocation queriedLootTableId) {
        if (this.queriedLootTableId == null && queriedLootTableId != null) {
            this.queriedLootTableId = queriedLootTableId;
        }
    }

    public ResourceLocation getQueriedLootTableId() {
        return this.queriedLootTableId == null ? LootTableIdCondition.UNKNOWN_LOOT_TABLE : this.queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;
        @Nullable
        private RandomSource random;
        @Nullable
        private ResourceLocation queriedLootTableId;

        public Builder(LootParams params) {
            this.params = params;
        }

        public LootContext.Builder withOptionalRandomSeed(long seed) {
            if (seed != 0L) {
                this.random = RandomSource.create(seed);
            }
            return this;
        }

        public LootContext create(Optional<ResourceLocation> sequence) {
            // The sequence argument is ignored, so an unseeded roll always uses the level's
            // general random; vanilla first tries the level's named random sequence for that id
            // before falling back.
            RandomSource random = this.random != null ? this.random : this.params.getLevel().getRandom();
            return new LootContext(this.params, random, this.queriedLootTableId);
        }
    }
}
