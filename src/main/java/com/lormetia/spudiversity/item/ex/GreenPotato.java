/*
 * Makes a food item (6 nutrition, 0.5 saturation modifier). When any living entity eats it, it
 * grants five 600-tick effects: the custom RainBow effect plus Slowness, Weakness, Resistance and
 * Regeneration. The effects are added before the superclass completes eating.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GreenPotato extends Item {
    public GreenPotato(Properties properties) {

        super(properties.food(new FoodProperties.Builder()
                .nutrition(6)
                .saturationModifier(0.5f)
                .build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        // 施加药水效果


        // Applies to any living eater, not only players, and there is no isClientSide check.
        if (entity != null) {
            entity.addEffect(new MobEffectInstance(SpEffect.RainBow, 600, 0)); // 添加彩虹效果，持续30秒
            // The four vanilla effects also last 600 ticks. Amplifier 4 makes Slowness V, and
            // amplifier 2 makes Weakness, Resistance and Regeneration level III.
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600,4));
            entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600,2));
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600,2));
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600,2));
        }
        return super.finishUsingItem(stack, world, entity);
    }

}
