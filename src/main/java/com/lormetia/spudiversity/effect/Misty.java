package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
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

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity target = event.getNewAboutToBeSetTarget();
        if (target != null && target.hasEffect(SpEffect.Misty)
                && !event.getEntity().getType().is(Tags.EntityTypes.BOSSES)) {
            event.setCanceled(true);
        }
    }
}
