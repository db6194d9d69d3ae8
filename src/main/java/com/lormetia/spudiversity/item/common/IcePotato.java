/*
 * Edible item that passes its eater, with the mod's IcePotato effect, to the library's effect
 * helper, then lets the base item handle eating.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IcePotato extends Item {
    public IcePotato(Properties properties) {
        // Always edible, with 6 nutrition and 6 × 0.5 × 2 = 6 saturation.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        // Keeps a null entity away from the helper; eating through super happens either way.
        if (entity != null) {
            
            // The 1 and 32 go to the helper unchanged, and the helper decides what they mean.
            FastMakeEntityUtil.FastEffect(entity, SpEffect.IcePotato, 1, 32);
        }
        
        return super.finishUsingItem(item, world, entity);
    }
    
}
