package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Ember End", given by the blaze potato. The effect itself carries no behaviour.
 */
public class BlazeEnd extends MobEffect {
    public BlazeEnd() {
        super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
    }
}
