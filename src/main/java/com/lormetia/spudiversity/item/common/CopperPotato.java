/*
 * Potato food with high nutrition (10) but a low saturation modifier (0.1), edible when full, that
 * applies the mod's CopperPotato effect.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CopperPotato extends Item {
    public CopperPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(10).saturationModifier(0.1f).alwaysEdible().build()));
    }
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if(entity != null) {
            // 20 * 90 is 1800 ticks, or 90 seconds at 20 ticks per second, and amplifier 0 is
            // level I.
            entity.addEffect(new MobEffectInstance(SpEffect.CopperPotato, 20 * 90,0));
        }

        return super.finishUsingItem(stack, world, entity);
    }
}
