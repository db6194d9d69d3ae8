package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Extreme Cold Power", given by the ice potato. The effect itself carries no behaviour.
 */
public class IcePotato extends MobEffect {
    public IcePotato() {
        super(MobEffectCategory.BENEFICIAL, 0x9FE8FF);
    }
}
