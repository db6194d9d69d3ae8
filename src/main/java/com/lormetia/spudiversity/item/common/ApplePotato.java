/*
 * Food item giving 6 nutrition and a 0.5 saturation modifier, edible even when the eater is not
 * hungry.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class ApplePotato extends Item {
    public ApplePotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5F).alwaysEdible().build()));
    }
}
