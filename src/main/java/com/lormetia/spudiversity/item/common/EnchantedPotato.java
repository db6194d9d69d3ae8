/*
 * Epic-rarity food item that reuses the enchanted golden apple's food properties and always
 * renders with the enchantment glint.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class EnchantedPotato extends Item {
    public EnchantedPotato(Properties properties) {
        super(properties.rarity(Rarity.EPIC).food(Foods.ENCHANTED_GOLDEN_APPLE));
    }
    
    /**
     * Returns true for every stack, so the glint shows whether or not the stack is enchanted.
     */
    public boolean isFoil(ItemStack stack) {
        return true;
    }
    
}
