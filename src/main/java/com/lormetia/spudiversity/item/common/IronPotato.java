/*
 * Edible item that gives a short resistance boost to any non-null eater, before the base item
 * applies the food and consumes the stack.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IronPotato extends Item {
    public IronPotato(Properties properties) {
        // 6 nutrition and 6 saturation, and it can be eaten even when full.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            // 400 ticks is 20 seconds and amplifier 1 is level II, so this is stronger but much
            // shorter than the gold potato's two minutes at level I.
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 400, 1));
            
        }
        return super.finishUsingItem(item, world, entity);
    }
}
