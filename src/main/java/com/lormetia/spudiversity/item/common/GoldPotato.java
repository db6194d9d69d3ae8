package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GoldPotato extends Item {
    public GoldPotato(Properties properties) {
        // 6 nutrition and 6 saturation; alwaysEdible lets it be eaten at full hunger.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        // A null entity skips both effects, but super is still called.
        if (entity != null) {
            
            // 2400 ticks at 20 per second is 120 seconds, and both effects share that duration and
            // amplifier 0.
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2400, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2400, 0));
            
        }
        return super.finishUsingItem(item, world, entity);
    }
}
