/*
 * Registers one global loot modifier codec, taken from CustomAddTemplateModifier, under the
 * spudiversity namespace, and attaches the register to the mod bus through register(IEventBus).
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.data.loot.CustomAddTemplateModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
        DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "spudiversity");

    /**
     * The supplier defers CODEC.get() until registration runs; custom_add_template is the id that
     * loot modifier JSON names as its type.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> CUSTOM_ADD_TEMPLATE = LOOT_MODIFIER_SERIALIZERS.register("custom_add_template", () -> CustomAddTemplateModifier.CODEC.get());
    public static void register(IEventBus modEventBus){
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }
}
