/*
 * Registers CustomAddTemplateModifier's codec as a global loot modifier serializer, so loot
 * modifier JSON whose type is spudiversity:custom_add_template is decoded with
 * CustomAddTemplateModifier.CODEC.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.data.loot.CustomAddTemplateModifier;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class SpLootModifiers {

    /**
     * The holder resolves only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "spudiversity");

    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<? extends IGlobalLootModifier>> CUSTOM_ADD_TEMPLATE = LOOT_MODIFIER_SERIALIZERS.register("custom_add_template", () -> CustomAddTemplateModifier.CODEC);

}
