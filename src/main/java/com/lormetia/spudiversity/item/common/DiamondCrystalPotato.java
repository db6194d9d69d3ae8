/*
 * Potato food, edible when full, that gives regeneration, resistance and strength through
 * FastEffectByMinute. The three calls pass the values 3, 4 and 2 respectively, each paired with
 * the diamondCrystalTime config value.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.config.PotatoConfig;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DiamondCrystalPotato extends Item {
    public DiamondCrystalPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // The config value is read separately for each of the three calls, so every effect uses
        // the setting current at the moment of eating.
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.REGENERATION, 3, PotatoConfig.CONFIG.diamondCrystalTime.get());
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.DAMAGE_RESISTANCE, 4, PotatoConfig.CONFIG.diamondCrystalTime.get());
        FastMakeEntityUtil.FastEffectByMinute(livingEntity, MobEffects.DAMAGE_BOOST, 2, PotatoConfig.CONFIG.diamondCrystalTime.get());

        return super.finishUsingItem(itemStack, level, livingEntity);
    }
}
