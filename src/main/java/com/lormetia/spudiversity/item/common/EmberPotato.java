/*
 * Edible item that gives its eater the mod's BurnWithDawn effect through the library's effect
 * helper, then lets the base item eat and consume the stack.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EmberPotato extends Item
{
    public EmberPotato(Properties properties) {
        // Same food values as most sibling potatoes: 6 nutrition and 6 saturation, and it can be
        // eaten when full.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    
    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        // Called before super, so the effect is added before the stack is consumed.
        FastMakeEntityUtil.FastEffect(entity, SpEffect.BurnWithDawn, 1, 120);
        return super.finishUsingItem(itemStack, level, entity);
    }
}
