/*
 * Filling food that applies the mod's Misty effect through the library's minute-based helper, then
 * hands off to the base eating logic.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MistyPotato extends Item {
    public MistyPotato(Properties properties) {
        // 10 nutrition with modifier 1 gives 20 saturation, the same as the lapis potato.
        super(properties.food(new FoodProperties.Builder().nutrition(10).saturationModifier(1).alwaysEdible().build()));
    }
    
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        // A null entity skips the effect, but super still runs.
        if (entity != null) {
            
            // The arguments 1 and 3 go straight to the helper, which sets their units.
            FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.Misty, 1, 3);
        }
        return super.finishUsingItem(item, world, entity);
    }
}
