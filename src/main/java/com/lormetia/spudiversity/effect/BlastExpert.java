package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler below on the Forge event bus.
 */
@Mod.EventBusSubscriber
public class BlastExpert extends MobEffect {

    public BlastExpert() {
        super(MobEffectCategory.BENEFICIAL, 16733491);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage with a living cause counts, and hurting oneself is ignored.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        LivingEntity target = event.getEntity();
        if (target == attacker) return;
        // Damage of these two types never spawns TNT.
        if (event.getSource().m_276093_(DamageTypes.f_268565_)
                || event.getSource().m_276093_(DamageTypes.f_268448_)) {
            return;
        }
        MobEffectInstance effect = attacker.m_21124_(SpEffect.BlastExpert.get());
        // The attacker needs the effect, and the m_20270_ value must be above 5.0. At 5.0 or less,
        // nothing spawns.
        if (effect == null || attacker.m_20270_(target) <= 5.0f) return;
        Level level = target.m_9236_();
        if (level.f_46443_) return;
        // count is m_19564_() + 1. A value of 0 spawns one PrimedTnt, and 2 spawns three.
        int count = effect.m_19564_() + 1;
        for (int i = 0; i < count; i++) {
            // Every TNT spawns at the same spot, 7 blocks above the target, with a null owner.
            PrimedTnt tnt = new PrimedTnt(level, target.m_20185_(), target.m_20186_() + 7, target.m_20189_(), null);
            level.m_7967_(tnt);
        }
    }
}
