/*
 * Declares a food item built from 10 and 1.0f, the largest pair among these ore items. Its m_5922_
 * override applies MobEffects.f_19608_ for orePotatoTime before returning the superclass stack.
 */
package com.lormetia.spudiversity.item.ore;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.config.PotatoConfig;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LapsPotato extends Item {
    public LapsPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(10)
                .m_38758_(1.0f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // No other ore item in this group applies f_19608_.
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19608_, 1, PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(stack, world, entity);
    }
}
