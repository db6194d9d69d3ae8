package com.lormetia.spudiversity.item.compat.botania;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * As an ICurioItem it can be worn in Curios slots, keeping only the interface's default behaviour.
 */
public class TerraPotato extends Item implements ICurioItem {
    public TerraPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(.5f)
                .m_38765_().m_38767_()));
    }
}
