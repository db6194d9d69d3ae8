package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NetherStarPotato extends Item
    {
    public NetherStarPotato(Properties properties) {
        // 6 nutrition and 6 saturation, and it can be eaten when full.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            // All four effects use 3600 ticks (180 seconds) and amplifier 0, so change them
            // together to keep the set in step.
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 3600, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 3600, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 3600, 0));
            
        }
        return super.finishUsingItem(item, world, entity);
    }
    
}
