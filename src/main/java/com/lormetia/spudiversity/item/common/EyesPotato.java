/*
 * Edible item that, for players only, clears every active effect and then grants ten minutes of
 * night vision, before the base item eats and consumes the stack.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EyesPotato extends Item {
    public EyesPotato(Properties properties) {
        // 6 nutrition and 6 saturation, and it can be eaten when full.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        // Eaters that are not players get only the food; the pattern match also rules out null.
        if (entity instanceof Player player) {
            // This has to come before the next line, or the new night vision would be cleared too.
            player.removeAllEffects();
            // 12000 ticks / 20 = 600 seconds, which is 10 minutes at level I.
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 12000, 0));
        }
        
        return super.finishUsingItem(item, world, entity);
    }
    
}
