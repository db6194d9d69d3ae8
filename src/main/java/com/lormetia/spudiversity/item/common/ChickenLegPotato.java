/*
 * Potato food with 6 nutrition and a 0.5 saturation modifier, edible when full. When eaten, it
 * passes the saturation effect with the values 1 and 5 to the library helper FastEffect.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChickenLegPotato extends Item {
    public ChickenLegPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        // Runs before super, so the effect is added before the vanilla food handling consumes the
        // stack.
        FastMakeEntityUtil.FastEffect(entity, MobEffects.SATURATION, 1, 5);

        return super.finishUsingItem(stack, world, entity);
    }
}
