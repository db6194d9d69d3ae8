/*
 * Edible item that grants the mod's VillageSun effect for two minutes when eaten, then lets the
 * base item apply the food and consume the stack.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EmeraldPotato extends Item {
    public EmeraldPotato(Properties properties) {
        // Always edible; nutrition 6 and modifier 0.5 give 6 saturation points.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        // A null entity skips only the effect; super still runs and handles eating.
        if (entity != null) {
            
            // 2400 ticks is 2 minutes, and amplifier 0 is level I.
            entity.addEffect(new MobEffectInstance(SpEffect.VillageSun, 2400, 0));
            
        }
        return super.finishUsingItem(item, world, entity);
    }
}
