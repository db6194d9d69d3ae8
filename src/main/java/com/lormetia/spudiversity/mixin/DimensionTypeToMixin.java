/*
 * Replaces DimensionType's time-of-day curve while Returnner reports time acceleration. The time
 * can be pinned to a target that ILevel stores on each dimension type instance.
 */
package com.lormetia.spudiversity.mixin;

import com.lormetia.spudiversity.util.ILevel;
import com.lormetia.spudiversity.util.Returnner;

import java.util.OptionalLong;

import net.minecraft.util.Mth;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DimensionType.class)
public abstract class DimensionTypeToMixin  implements ILevel {

    @Shadow
    public abstract OptionalLong fixedTime();



    /**
     * Replaces the time of day while Returnner is active, using dayTimeTarget when it is set.
     */
    @Inject(method = "timeOfDay", at = @At("HEAD"), cancellable = true)
    public void updateTimeOfDay(long originTime, CallbackInfoReturnable<Float> cir) {
        if(Returnner.getTimeAccelerating())
        {
            float time = fixedTime().orElse(originTime);
            // A target of 0 or below, including the default -1, counts as unset, and the fixed or
            // passed time is used instead.
            if(dayTimeTarget>0)
            {
                time=dayTimeTarget;
            }
            // Time 6000 gives d0 0 and d1 0, so the result is 0. Time 18000 gives d0 0.5 and d1
            // 0.5, so the result is (1 + 0.5) / 3 = 0.5.
            double d0 = Mth.frac((double)time / (double)24000.0F - (double)0.25F);
            double d1 = (double)0.5F - Math.cos(d0 * Math.PI) / (double)2.0F;
            cir.setReturnValue((float)(d0 * (double)2.0F + d1) / 3);
        }
    }

    @Unique
    private long dayTimeTarget=-1;

    @Override
    public void updateTimeOfDay(long target) {
        this.dayTimeTarget=target;
    }
}
