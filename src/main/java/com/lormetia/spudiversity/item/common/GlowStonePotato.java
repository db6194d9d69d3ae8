/*
 * Edible item that applies the mod's RadiantLight effect through the library's minute-based
 * helper, then lets the base item apply the food and consume the stack.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GlowStonePotato extends Item
{
    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        // Issued before super, with the same 3 and 5 arguments as the glass potato's effect call.
        FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.RadiantLight, 3, 5);
        return super.finishUsingItem(itemStack, level, entity);
    }
    
    public GlowStonePotato(Properties properties) {
        // Modifier 0.2 gives 6 × 0.2 × 2 = 2.4 saturation, and the item can still be eaten at full
        // hunger.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.2f).alwaysEdible().build()));
    }
}
