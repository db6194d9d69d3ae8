/*
 * Keeps non-boss mobs off the carrier in two ways. The target-change handler cancels any new
 * targeting of a carrier. The per-tick sweep clears targets that were already set, such as those
 * held before the effect began. Both places recognise bosses by the common bosses entity-type tag,
 * and bosses keep their target.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Creatures other than bosses do not target the carrier. The Shift wall phasing is in
 * BlockStateBaseMixin.
 */
@EventBusSubscriber
public class Misty extends MobEffect {
    public Misty() {
        super(MobEffectCategory.BENEFICIAL, 0xD8E4EC);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Mobs that targeted the carrier before the effect drop it; bosses keep it.
        for (Mob mob : entity.level().getEntitiesOfClass(Mob.class, entity.getBoundingBox().inflate(32),
                mob -> mob.getTarget() == entity && !mob.getType().is(Tags.EntityTypes.BOSSES))) {
            // Only mobs whose search box overlaps the carrier's bounding box inflated by 32 blocks
            // are cleared; mobs farther out are not scanned.
            mob.setTarget(null);
        }
        // Returning true keeps the effect active; returning false would make the host remove it.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true on every tick makes the sweep run each tick instead of on an interval.
        return true;
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity target = event.getNewAboutToBeSetTarget();
        if (target != null && target.hasEffect(SpEffect.Misty)
                && !event.getEntity().getType().is(Tags.EntityTypes.BOSSES)) {
            event.setCanceled(true);
        }
    }
}
