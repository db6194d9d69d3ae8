/*
 * Two damage rules for this effect, run from one static listener on incoming damage at low
 * priority: a holder absorbs fire-type damage as healing, and a holder's melee hits are dealt
 * again as fire damage through FastHurt.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class BurnWithDawn extends MobEffect {
    public BurnWithDawn() {
        super(MobEffectCategory.BENEFICIAL, 0x7543F6);
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        LivingEntity user = event.getEntity();
        // 如果玩家有此状态，当受到引燃伤害时免疫并回血
        if (user.hasEffect(SpEffect.BurnWithDawn)) {
            if (event.getSource().is(DamageTypes.ON_FIRE)|| event.getSource().is(DamageTypes.IN_FIRE)|| event.getSource().is(DamageTypes.LAVA)|| event.getSource().is(DamageTypes.FIREBALL)) {
                // Heals by the incoming amount before zeroing it, so 4 lava damage restores 4
                // health instead of hurting.
                user.heal(event.getAmount());
                event.setAmount(0);
            }
        }
        // 持有此状态的攻击者造成的近战伤害改为火焰伤害
        if (event.getSource().getEntity() instanceof LivingEntity attacker && (attacker.hasEffect(SpEffect.BurnWithDawn) && (event.getSource().is(DamageTypes.PLAYER_ATTACK) || event.getSource().is(DamageTypes.MOB_ATTACK)))) {
            // The amount is read for the new hit before the original is zeroed, so the target
            // receives the same amount, typed as ON_FIRE.
            FastMakeEntityUtil.FastHurt(event.getEntity(), attacker, event.getAmount(), DamageTypes.ON_FIRE);
            event.setAmount(0);
        }
    }
}
