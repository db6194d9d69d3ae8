/*
 * Declares a food item that passes FoodProperties built from 6 and 0.5f to the properties. Its
 * m_5922_ override applies SpEffect.FurnaceBlessing through FastMakeEntityUtil, then returns the
 * superclass result unchanged.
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

public class CoalPotatoes extends Item {
    public CoalPotatoes(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // orePotatoTime is read with get() on each call, so a changed config value applies to
        // later uses without rebuilding the item.
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, SpEffect.FurnaceBlessing.get(), 1 , PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(itemStack, level, livingEntity);
    }
}
