package com.lormetia.spudiversity.Item.common;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * A plain food with no extra effect; its builder chain matches AnnoPotato's.
 */
public class ApplePotato extends Item {
    public ApplePotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.5F).m_38765_().m_38767_()));
    }
}
