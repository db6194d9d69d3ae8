/*
 * Declares the ALCHEMIST_POTIONS data component, a list of item stacks held on an item stack. The
 * list codec saves it with the stack, and the matching stream codec sends it to clients. Both are
 * the optional variants, so empty stacks may appear inside the list.
 */
package com.lormetia.spudiversity.registry;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpDataComponents {
    public static final DeferredRegister.DataComponents REGISTRY = DeferredRegister.createDataComponents("spudiversity");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<List<ItemStack>>> ALCHEMIST_POTIONS = REGISTRY.registerComponentType(
            "alchemist_potions",
            builder -> builder
                    .persistent(ItemStack.OPTIONAL_CODEC.listOf())
                    .networkSynchronized(ItemStack.OPTIONAL_LIST_STREAM_CODEC)
    );
}
