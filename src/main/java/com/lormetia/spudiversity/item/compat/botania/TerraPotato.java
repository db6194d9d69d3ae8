/*
 * Defines a potato item that can be eaten as food and worn as a Curios curio, using only the
 * interface's default curio behaviour.
 */
package com.lormetia.spudiversity.item.compat.botania;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class TerraPotato extends Item implements ICurioItem {
    public TerraPotato(Properties properties) {
        // Gives six nutrition and a 0.5 saturation modifier, and alwaysEdible lets it be eaten
        // even when the hunger bar is full.
        super(properties.food(new FoodProperties.Builder()
                .nutrition(6)
                .saturationModifier(.5f)
                .alwaysEdible().build()));
    }
}
