package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Sakura Rhapsody", given by the sakura potato. The effect itself carries no behaviour.
 */
public class SakuraFantasy extends MobEffect {
    public SakuraFantasy() {
        super(MobEffectCategory.BENEFICIAL, 0xFFB7D5);
    }
}
