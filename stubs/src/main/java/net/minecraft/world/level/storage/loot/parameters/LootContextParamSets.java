// Stand-in for Minecraft 1.21.1: the vanilla loot parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet EMPTY = LootContextParamSet.builder().build();
    public static final LootContextParamSet CHEST = LootContextParamSet.builder()
        .required(LootContextParams.ORIGIN)
        .optional(LootContextParams.THIS_ENTITY)
        .build();
    public static final LootContextParamSet ENTITY = LootContextParamSet.builder()
        .required(LootContextParams.THIS_ENTITY)
        .required(LootContextParams.ORIGIN)
        .required(LootContextParams.DAMAGE_SOURCE)
        .optional(LootContextParams.ATTACKING_ENTITY)
        .optional(LootContextParams.DIRECT_ATTACKING_ENTITY)
        .optional(LootContextParams.LAST_DAMAGE_PLAYER)
        .build();
}
