/*
 * Filling food that grants 90 seconds of water breathing when eaten, then lets the base item apply
 * the food and consume the stack.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LapsPotato extends Item {
    public LapsPotato(Properties properties) {
        // Heavier than most siblings: 10 nutrition with modifier 1 gives 10 × 1 × 2 = 20
        // saturation.
        super(properties.food(new FoodProperties.Builder().nutrition(10).saturationModifier(1).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            // 1800 ticks / 20 = 90 seconds at level I.
            entity.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1800, 0));
        }
        return super.finishUsingItem(item, world, entity);
    }
}
