/*
 * Edible item that gives its eater a resistance effect, then lets the base item apply the food and
 * consume the stack.
 */
package com.lormetia.spudiversity.item.common;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DiamondPotato extends Item {
    public DiamondPotato(Properties properties) {
        // Always edible, so it can be eaten at full hunger. 6 nutrition with modifier 0.5 gives 6
        // × 0.5 × 2 = 6 saturation.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            // 600 ticks at 20 per second is 30 seconds, and amplifier 2 is level III.
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 2));
            
            
        }
        return super.finishUsingItem(item, world, entity);
    }
}
