/*
 * Defines a food item built on the chorus fruit item: the constructor attaches fixed food values
 * to the given properties, and the tooltip hook passes straight through to the parent.
 */
package com.lormetia.spudiversity.item.common;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ChorusFruitItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class EnderPotato extends ChorusFruitItem {
    public EnderPotato(Properties properties) {
        // Food values are 6 and 0.5. Eating behaviour comes from ChorusFruitItem unchanged, since
        // finishUsingItem is not overridden.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).build()));
    }

    /**
     * Adds no lines of its own, so the tooltip list holds only what the parent appends.
     */
    @Override
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        super.appendHoverText(itemstack, context, list, flag);
    }


}
