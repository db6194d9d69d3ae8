// Stand-in for Minecraft 1.21.1: a condition tested against a loot roll.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = BuiltInRegistries.LOOT_CONDITION_TYPE.byNameCodec()
        .dispatch("condition", LootItemCondition::getType, LootItemConditionType::codec);

    LootItemConditionType getType();

    /**
     * Lacks Minecraft's invert and or helpers; only build is declared.
     */
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
