/*
 * Deals magic damage to its holder on every tick, because shouldApplyEffectTickThisTick always
 * returns true: 2 points at amplifier 0, and 4 at amplifier 1.
 */
package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WaveBlood extends MobEffect {
    public WaveBlood() {
        super(MobEffectCategory.BENEFICIAL, -26368);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        float damageAmount = 2.0F * (amplifier + 1);
        // Hits landing within the holder's hurt cooldown are reduced or ignored, so the damage
        // taken per tick can be less.
        livingEntity.hurt(livingEntity.damageSources().magic(),damageAmount);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
