/*
 * Declares a food item whose m_5922_ override applies three vanilla MobEffects in sequence, with
 * third arguments 3, 4 and 2, before returning the superclass result. All three share one
 * configured duration.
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

public class DiamondCrystalPotato extends Item {
    public DiamondCrystalPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // All three calls read diamondCrystalTime rather than orePotatoTime, so this item's
        // duration is configured separately from the other ore items. Each call reads the value
        // again.
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.f_19605_, 3, PotatoConfig.CONFIG.diamondCrystalTime.get());
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.f_19606_, 4, PotatoConfig.CONFIG.diamondCrystalTime.get());
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.f_19600_, 2, PotatoConfig.CONFIG.diamondCrystalTime.get());
        return super.m_5922_(itemStack, level, livingEntity);
    }
}
