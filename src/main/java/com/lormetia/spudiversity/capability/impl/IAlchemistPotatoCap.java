/*
 * Contract for potion slot storage: add a stack, copy all slots, read one slot by index.
 */
package com.lormetia.spudiversity.capability.impl;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IAlchemistPotatoCap {

    boolean addPotion(ItemStack potion);

    List<ItemStack> getStoredPotions();

    ItemStack getRandomPotion(int randomIndex);
}
