/*
 * Declares a food item whose m_5922_ override applies MobEffects.f_19606_ with third argument 2
 * for orePotatoTime, then returns the superclass stack.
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

public class IronPotato extends Item {
    public IronPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // This value sits between GoldPotato's 1 and DiamondPotato's 3 for the same effect.
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19606_, 2 , PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(stack, world, entity);
    }
}
