package com.lormetia.spudiversity.Item.common;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ChorusFruitItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EnderPotato extends ChorusFruitItem {
    public EnderPotato(Properties properties) {
        // Food values are 6 and 0.5. Eating behaviour comes from ChorusFruitItem unchanged, since
        // m_5922_ is not overridden.
        super(properties.m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.5f).m_38767_()));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        itemstack.m_41720_().m_5524_().split("\\.", 3);
    }


}
