/*
 * Potato food (6 nutrition, 0.5 saturation modifier, edible when full) that gives night vision and
 * jump boost together when eaten.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CarrotsPotato extends Item {
    public CarrotsPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if(entity != null) {
            entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 20 * 15,0));
            entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20 * 15,0));
        }

        return super.finishUsingItem(stack, world, entity);
    }
}
