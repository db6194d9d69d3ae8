package com.lormetia.spudiversity.Item.ex;

import com.lormetia.spudiversity.regsitry.SpEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GreenPotato extends Item {
    public GreenPotato(Properties properties) {

        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(0.5f)
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // 施加药水效果


        LivingEntity player = (LivingEntity)entity;

        // Applies to any living eater, not only players, and there is no f_46443_ check.
        if (player != null) {
            player.m_7292_(new MobEffectInstance(SpEffect.RainBow.get(), 600, 0)); // 添加彩虹效果，持续30秒
            // Amplifier 4 shows as level V and 2 as level III. All five effects last the same 600
            // ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600,4));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600,2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600,2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600,2));
        }
        return super.m_5922_(stack, world, entity);
    }

}
