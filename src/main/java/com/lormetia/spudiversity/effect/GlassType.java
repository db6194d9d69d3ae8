/*
 * Turns every hit its holder receives into one larger than the holder's current health, and plays
 * a glass-break sound at the holder.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber

public class GlassType extends MobEffect {
    public GlassType() {
        super(MobEffectCategory.BENEFICIAL, -26368);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if(entity.hasEffect(SpEffect.GlassType)){
            // With 20 health and a 3-point hit, the amount is set to 20 + 1 + 3 = 24.
            event.setAmount(entity.getHealth() + 1 + event.getAmount());
            // A null player argument sends the sound to all nearby players, the holder included.
            entity.level().playSound(null, entity.blockPosition(), SoundEvents.GLASS_BREAK, entity.getSoundSource(), 1.0F, 1.0F);
        }
    }
}
