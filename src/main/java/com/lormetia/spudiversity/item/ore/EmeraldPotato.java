/*
 * Declares a food item whose m_5922_ override applies the mod's SpEffect.VillageSun through
 * FastMakeEntityUtil, then delegates to the superclass and returns its stack.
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

public class EmeraldPotato extends Item {
    public EmeraldPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // The effect is looked up through get() at use time and shares the orePotatoTime duration
        // used by most ore items here.
        FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.VillageSun.get(), 1, PotatoConfig.CONFIG.orePotatoTime.get());
        return super.m_5922_(stack, world, entity);
    }
}
