/*
 * Always-edible food item (nutrition 4, saturation 0.3) that gives whoever finishes eating it the
 * BlastExpert effect through FastEffectByMinute.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TntPotato extends Item {
    public TntPotato(Properties properties) {
        // alwaysEdible lets it be eaten even with a full hunger bar, so the effect can be
        // reapplied at any time.
        super(properties.food(new FoodProperties.Builder()
                .nutrition(4)
                .saturationModifier(0.3F)
                .alwaysEdible()
                .build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level pLevel, LivingEntity pLivingEntity) {
        // The effect is applied only where isClientSide is false, while super still consumes the stack
        // on both sides.
        if (!pLevel.isClientSide) {
            // Any living entity that finishes eating gets the effect, not only players; the
            // arguments 1 and 3 are passed through unchanged.
            FastMakeEntityUtil.FastEffectByMinute(pLivingEntity, SpEffect.BlastExpert, 1, 3);
        }
        return super.finishUsingItem(stack, pLevel, pLivingEntity);
    }
}
