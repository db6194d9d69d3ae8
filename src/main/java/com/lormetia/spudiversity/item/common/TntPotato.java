package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TntPotato extends Item {
    public TntPotato(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(4)
                .m_38758_(0.3F)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level pLevel, LivingEntity pLivingEntity) {
        // The effect is applied only where f_46443_ is false, while super still consumes the stack
        // on both sides.
        if (!pLevel.f_46443_) {
            FastMakeEntityUtil.FastEffectByMinute(pLivingEntity, SpEffect.BlastExpert.get(), 1, 3);
        }
        return super.m_5922_(stack, pLevel, pLivingEntity);
    }
}
