/*
 * Declares a beneficial effect with no tick logic or event handlers of its own.
 */
package com.lormetia.spudiversity.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VillageSun extends MobEffect {

    public VillageSun() {
        super(MobEffectCategory.BENEFICIAL, 0xFFA500);
    }

}
