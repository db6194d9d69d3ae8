/*
 * Edible item that grants a strong one-minute resistance effect to its eater, after which the base
 * item applies the food and consumes the stack.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NetheritePotato extends Item {
    public NetheritePotato(Properties properties) {
        // 6 nutrition and 6 saturation, and it can always be eaten.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            // Amplifier 3 is level IV; at 20% reduction per level, that blocks 80% of incoming
            // damage for 1200 ticks, or 60 seconds.
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1200, 3));
            
        }
        return super.finishUsingItem(item, world, entity);
    }
}
