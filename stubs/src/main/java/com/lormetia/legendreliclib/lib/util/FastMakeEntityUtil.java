// Stand-in for the LegendRelicLib library: short-hands for effects (level n = amplifier n-1) and damage.
package com.lormetia.legendreliclib.lib.util;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FastMakeEntityUtil {
    /** Duration of the short form, in seconds. */
    private static final int DEFAULT_SECONDS = 10;

    public static void FastEffect(LivingEntity entity, Holder<MobEffect> effect, int level) {
        FastEffect(entity, effect, level, DEFAULT_SECONDS);
    }

    public static void FastEffect(LivingEntity entity, MobEffect effect, int level) {
        FastEffect(entity, BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), level);
    }

    public static void FastEffect(LivingEntity entity, Holder<MobEffect> effect, int level, int seconds) {
        apply(entity, effect, level, seconds * 20L);
    }

    public static void FastEffectByMinute(LivingEntity entity, Holder<MobEffect> effect, int level, int minutes) {
        apply(entity, effect, level, minutes * 1200L);
    }

    public static void FastEffectByHour(LivingEntity entity, Holder<MobEffect> effect, int level, int hours) {
        apply(entity, effect, level, hours * 72000L);
    }

    private static void apply(LivingEntity entity, Holder<MobEffect> effect, int level, long ticks) {
        if (entity == null || effect == null) {
            return;
        }
        int duration = (int) Math.min(Integer.MAX_VALUE, Math.max(0L, ticks));
        entity.addEffect(new MobEffectInstance(effect, duration, Math.max(0, level - 1)));
    }

    /** Hurts {@code target} with damage of {@code type} caused by {@code attacker}. */
    public static void FastHurt(Entity target, Entity attacker, float amount, ResourceKey<DamageType> type) {
        if (target == null || attacker == null) {
            return;
        }
        target.hurt(DamageSourceToCreat(attacker, type), amount);
    }

    public static DamageSource DamageSourceToCreat(Entity attacker, ResourceKey<DamageType> type) {
        return attacker.damageSources().source(type, attacker);
    }
}
