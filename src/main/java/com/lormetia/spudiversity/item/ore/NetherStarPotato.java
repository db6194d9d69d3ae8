/*
 * Declares a food item whose m_5922_ override applies four vanilla effects, f_19596_, f_19598_,
 * f_19606_ and f_19603_, each with third argument 1 and the shared orePotatoTime. It then returns
 * the superclass stack.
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

public class NetherStarPotato extends Item {
    public NetherStarPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // The effects are applied one after another before the superclass call. Changing
        // orePotatoTime alters all four durations together, as well as those of every other ore
        // item that reads it.
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19596_, 1, PotatoConfig.CONFIG.orePotatoTime.get());
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19598_, 1, PotatoConfig.CONFIG.orePotatoTime.get());
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19606_, 1, PotatoConfig.CONFIG.orePotatoTime.get());
        FastMakeEntityUtil.FastEffectByMinute(entity, MobEffects.f_19603_, 1, PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(stack, world, entity);
    }
}
