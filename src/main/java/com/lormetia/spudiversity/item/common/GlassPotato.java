/*
 * Low-saturation food that applies the mod's GlassType effect through the library's minute-based
 * helper, then hands off to the base eating logic.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GlassPotato extends Item {
    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        // Issued before super, so the effect is added before the stack is consumed.
        FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.GlassType, 3, 5);
        return super.finishUsingItem(itemStack, level, entity);
    }
    
    public GlassPotato(Properties properties) {
        // Modifier 0.1 gives only 6 × 0.1 × 2 = 1.2 saturation, well below the 6 of most sibling
        // potatoes.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.1f).alwaysEdible().build()));
    }
}
