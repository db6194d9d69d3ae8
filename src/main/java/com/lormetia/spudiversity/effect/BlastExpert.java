package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * The annotation registers the static handler below on the NeoForge event bus.
 */
@EventBusSubscriber
public class BlastExpert extends MobEffect {

    public BlastExpert() {
        super(MobEffectCategory.BENEFICIAL, 16733491);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        // Only damage with a living cause counts, and hurting oneself is ignored.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        LivingEntity target = event.getEntity();
        if (target == attacker) return;
        // Damage of these two types never spawns TNT.
        if (event.getSource().is(DamageTypes.EXPLOSION)
                || event.getSource().is(DamageTypes.PLAYER_EXPLOSION)) {
            return;
        }
        MobEffectInstance effect = attacker.getEffect(SpEffect.BlastExpert);
        // The attacker needs the effect, and the distanceTo value must be above 5.0. At 5.0 or less,
        // nothing spawns.
        if (effect == null || attacker.distanceTo(target) <= 5.0f) return;
        Level level = target.level();
        if (level.isClientSide) return;
        // count is getAmplifier() + 1. A value of 0 spawns one PrimedTnt, and 2 spawns three.
        int count = effect.getAmplifier() + 1;
        for (int i = 0; i < count; i++) {
            // Every TNT spawns at the same spot, 7 blocks above the target, with a null owner.
            PrimedTnt tnt = new PrimedTnt(level, target.getX(), target.getY() + 7, target.getZ(), null);
            level.addFreshEntity(tnt);
        }
    }
}
