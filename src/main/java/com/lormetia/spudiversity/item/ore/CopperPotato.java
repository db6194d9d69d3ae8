/*
 * Declares a food item built from 10 and 0.1f. Its m_5922_ override applies SpEffect.CopperPotato
 * for the configured orePotatoTime, then delegates to the superclass and returns its stack.
 */
package com.lormetia.spudiversity.item.ore;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.config.PotatoConfig;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CopperPotato extends Item {
    public CopperPotato(Properties properties) {
        // Unlike CoalPotatoes, this builder also calls m_38765_, and it passes 10 and 0.1f where
        // most ore items pass 6 and 0.5f.
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(10)
                .m_38758_(0.1f).m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, SpEffect.CopperPotato.get(), 1, PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(itemStack, level, livingEntity);
    }
}
