/*
 * Potato food (6 nutrition, 0.2 saturation modifier, edible when full). Once eaten, it hands the
 * eater and the mod's BambooGive effect to the library helper FastEffectByMinute, with the values
 * 1 and 3, before the normal food handling.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BambooPotato extends Item {
    public BambooPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.2f).alwaysEdible().build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        // A null entity skips the effect but still falls through to the vanilla consumption.
        if(entity != null) {
            FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.BambooGive, 1, 3);
        }

        return super.finishUsingItem(stack, world, entity);
    }
}
