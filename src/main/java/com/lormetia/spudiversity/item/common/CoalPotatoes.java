/*
 * Potato food giving the mod's FurnaceBlessing effect through FastEffectByMinute. Its last
 * argument is read from the orePotatoTime config value each time the potato is eaten.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.config.PotatoConfig;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CoalPotatoes extends Item {
    public CoalPotatoes(Properties properties) {
        // There is no alwaysEdible here, so vanilla only lets a player eat it while their hunger
        // bar is not full.
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).build()));
    }
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.FurnaceBlessing, 1, PotatoConfig.CONFIG.orePotatoTime.get());

        return super.finishUsingItem(stack, world, entity);
    }
}
